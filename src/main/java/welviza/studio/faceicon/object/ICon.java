package welviza.studio.faceicon.object;

/**
 * One emoticon: the asset image file under icons_v1/ and the text copied or inserted for it.
 */
public class ICon {
    private String fileName;
    private String data;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
