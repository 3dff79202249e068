// Stand-in for PhotoMoviePresenter of the stark photo movie screens (com.stark.pmu), which no registry serves.
package com.stark.pmu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.PhotoMoviePlayer;
import com.stark.photomovie.render.GLMovieRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Turns the chosen photos (and music, when chosen) into a video: each photo is shown
 * {@link #PHOTO_DURATION_MS} in order, scaled and padded to one even frame size (the first
 * photo's, at most {@link #MAX_SIDE} px on the long side), the music cut to the video's length.
 * The video is made by ffmpeg through EpEditor. Filter and transition only reach the renderer.
 */
public class PhotoMoviePresenter {
    public static final long PHOTO_DURATION_MS = 2000;
    public static final int MAX_SIDE = 1280;
    private static final int FPS = 25;

    public Context context;
    public PhotoMoviePlayer moviePlayer = new PhotoMoviePlayer();
    public GLMovieRenderer movieRenderer;
    /**
     * The chosen music, or null for none.
     */
    public Uri musicUri;
    public PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;

    private PhotoMovieView view;
    private final List<String> photoPaths = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PhotoMoviePresenter(Context context, PhotoMovieView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    /**
     * Starts afresh on this screen: a renderer on its texture view, the first transition, no
     * music.
     */
    public void attach(PhotoMovieView view) {
        this.view = view;
        movieRenderer = new GLMovieRenderer(view.getGLTextureView());
        musicUri = null;
        moviePlayer.setMusic(context, null);
        setMovieType(PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS);
    }

    /**
     * The photos of the movie, in order; files that do not exist are left out. The view hears
     * onPreparingPhoto, then onPreparedPhoto, or onPreparedError when none is left.
     */
    public void setPhotoPaths(List<String> paths) {
        photoPaths.clear();
        view.onPreparingPhoto(0f);
        for (String path : paths) {
            if (path != null && new File(path).isFile()) {
                photoPaths.add(path);
            }
        }
        if (photoPaths.isEmpty()) {
            view.onPreparedError();
        } else {
            view.onPreparedPhoto(photoPaths.size(), 0);
        }
    }

    /**
     * The transition between photos; it reaches the renderer.
     */
    public void setMovieType(PhotoMovieFactory.PhotoMovieType type) {
        movieType = type;
        if (movieRenderer != null) {
            movieRenderer.setMovieType(type);
        }
    }

    /**
     * Makes the video into a new file of the work folder; the callback hears on the main thread.
     */
    public void saveVideo(SaveCallback callback) {
        List<String> photos = new ArrayList<>(photoPaths);
        Uri music = musicUri;
        String outPath = WorkPathUtil.generateVideoFilePath(null);
        callback.onStart();
        if (photos.isEmpty() || outPath == null) {
            callback.onSaveFinish(false, null);
            return;
        }
        new Thread(() -> {
            String musicPath = null;
            if (music != null) {
                musicPath = localPath(music);
                if (musicPath == null) {
                    mainHandler.post(() -> callback.onSaveFinish(false, null));
                    return;
                }
            }
            long total = PHOTO_DURATION_MS * photos.size();
            EpEditor.execArgs(buildArgs(photos, musicPath, outPath), total, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    mainHandler.post(() -> callback.onSaveFinish(true, outPath));
                }

                @Override
                public void onFailure() {
                    mainHandler.post(() -> callback.onSaveFinish(false, null));
                }

                @Override
                public void onProgress(float progress) {
                    mainHandler.post(() -> callback.onProgress((int) (progress * 100)));
                }
            });
        }, "PhotoMovieSave").start();
    }

    /**
     * The ffmpeg arguments: one looped input per photo, then the music; the photos are scaled,
     * padded and joined, the output cut to the photos' total time.
     */
    private static List<String> buildArgs(List<String> photos, String musicPath, String outPath) {
        int[] size = frameSize(photos.get(0));
        String seconds = String.format(Locale.US, "%.3f", PHOTO_DURATION_MS / 1000f);
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            args.addAll(Arrays.asList("-loop", "1", "-framerate", String.valueOf(FPS), "-t", seconds,
                    "-i", photos.get(i)));
            filter.append(String.format(Locale.US,
                    "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,"
                            + "setsar=1,format=yuv420p[v%d];", i, size[0], size[1], size[0], size[1], i));
            concat.append("[v").append(i).append(']');
        }
        filter.append(concat).append("concat=n=").append(photos.size()).append(":v=1:a=0[v]");
        if (musicPath != null) {
            args.addAll(Arrays.asList("-i", musicPath));
        }
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]"));
        if (musicPath != null) {
            args.addAll(Arrays.asList("-map", photos.size() + ":a?", "-c:a", "aac"));
        }
        args.addAll(Arrays.asList("-r", String.valueOf(FPS), "-pix_fmt", "yuv420p",
                "-t", String.format(Locale.US, "%.3f", PHOTO_DURATION_MS * photos.size() / 1000f), outPath));
        return args;
    }

    /**
     * The first photo's size, scaled down to MAX_SIDE on the long side and made even; 720x1280
     * when it cannot be read.
     */
    private static int[] frameSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return new int[]{720, 1280};
        }
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        w = Math.max(2, Math.round(w * scale) & ~1);
        h = Math.max(2, Math.round(h * scale) & ~1);
        return new int[]{w, h};
    }

    /**
     * A file path for the music: its own for a file Uri, else a copy in the cache folder; null
     * when it cannot be read.
     */
    private String localPath(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String copy = new File(context.getCacheDir(), "pmu_music").getPath();
        return FileP2pUtil.copyToPrivate(uri, copy) ? copy : null;
    }

    /**
     * Hears how saving goes, on the main thread.
     */
    public interface SaveCallback {
        void onStart();

        /**
         * @param progress percent done, 0..100
         */
        void onProgress(int progress);

        /**
         * @param outputPath the video made, or null on failure
         */
        void onSaveFinish(boolean success, String outputPath);
    }
}
