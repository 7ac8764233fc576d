/*
 * Plays one uri at a time through an IjkMediaPlayer drawn on a child SurfaceView. setVideoURI
 * discards any previous player and prepares a new one asynchronously. The display is attached by
 * whichever of openVideo and the surface callback runs second. mPrepared guards every call that
 * needs a prepared player, and mStartWhenPrepared records a start() made too early, which
 * onPrepared then carries out.
 */
package com.tm.huashu18.video.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view: a SurfaceView shows an IjkMediaPlayer that is opened for each uri. start() before
 * the player is prepared starts it once prepared. Times are in milliseconds.
 */
public class IjkVideoView extends FrameLayout {
    private Uri mUri;
    private IMediaPlayer mMediaPlayer;
    /**
     * Null until surfaceCreated and again after surfaceDestroyed; openVideo hands it to the player
     * even when it is null.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * True only between onPrepared and the next release; while it is false, playback calls do
     * nothing and the getters return 0 or false.
     */
    private boolean mPrepared;
    /**
     * A pending start. start() sets it before preparation, and a real start, pause or
     * release(true) clears it.
     */
    private boolean mStartWhenPrepared;
    private TableLayout mHudView;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // If the player was created before the surface existed, it gets its display here.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the player so it no longer draws to a destroyed surface.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        openVideo();
    }

    /**
     * Kept for the player's debug information; nothing is written into it here.
     */
    public void setHudView(TableLayout tableLayout) {
        mHudView = tableLayout;
    }

    private void openVideo() {
        // With no uri nothing is opened, so start() can only record a pending start.
        if (mUri == null) {
            return;
        }
        // release(false) frees the old player but keeps a pending start, so a start() made before
        // this uri was set still plays the new one.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // mPrepared is set before the outside listener runs, so that listener can already
                // call getDuration or seekTo.
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                // A start() requested during preparation is carried out now, and start clears the
                // flag.
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The info counts as unhandled unless the outside listener is set and returns
                // true.
                return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // mSurfaceHolder may still be null here; surfaceCreated attaches the display later.
        mMediaPlayer.setDisplay(mSurfaceHolder);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        // Returns at once; the onPrepared listener above runs when preparation ends.
        mMediaPlayer.prepareAsync();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    /**
     * Example: start() right after setVideoURI finds no prepared player and sets the flag;
     * onPrepared later calls start() again, which plays and clears it.
     */
    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
            mStartWhenPrepared = false;
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.pause();
        }
        // Clearing the flag also cancels a start still waiting for preparation.
        mStartWhenPrepared = false;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * 0 until the player is prepared.
     */
    public int getDuration() {
        // The player's long millisecond value is cast to int.
        return mMediaPlayer != null && mPrepared ? (int) mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // release(true) also drops a pending start, unlike openVideo's release(false).
        release(true);
    }

    /**
     * Frees the player; cleartargetstate also forgets a pending start.
     */
    public void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Cleared together with the player, so every guarded call sees no prepared player
            // until the next onPrepared.
            mPrepared = false;
        }
        if (cleartargetstate) {
            mStartWhenPrepared = false;
        }
    }

    /**
     * This view has no background playback service, so there is nothing to stop.
     */
    public void stopBackgroundPlay() {
    }
}
