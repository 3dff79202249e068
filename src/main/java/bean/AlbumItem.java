package bean;

/**
 * An album: its name, how many videos its folder holds, and the path of one of them as cover.
 */
public class AlbumItem {

    public String name;
    public int count;
    public String path;

    public AlbumItem(String name, int count, String path) {
        this.name = name;
        this.count = count;
        this.path = path;
    }
}
