package welviza.studio.faceicon.object;

/**
 * A status category: its id (also the name of its data file), its name and its status count.
 */
public class Category {
    private String id;
    private String name;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
