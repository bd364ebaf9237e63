package welviza.studio.faceicon.object;

/**
 * One status text of a category.
 */
public class Status {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
