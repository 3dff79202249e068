package bean;

import com.stark.photomovie.PhotoMovieFactory;

/**
 * One transition choice: its two icons, its name, whether it is chosen, and the movie type it sets.
 */
public class PicTurnItem {

    public int normalIcon;
    public int selectedIcon;
    public String name;
    public boolean selected;
    public PhotoMovieFactory.PhotoMovieType movieType;

    public PicTurnItem(int normalIcon, int selectedIcon, String name, boolean selected, PhotoMovieFactory.PhotoMovieType movieType) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.name = name;
        this.selected = selected;
        this.movieType = movieType;
    }
}
