package bean;

/**
 * One saved video as the record lists show it; the lists are stored as JSON.
 */
public class VideoRecord {

    public String name;
    public String duration;
    public String size;
    public String time;
    public String path;

    public VideoRecord(String name, String duration, String size, String time, String path) {
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.time = time;
        this.path = path;
    }
}
