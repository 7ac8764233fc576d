/*
 * Video player view built on IjkVideoView that inflates its own control overlay (play button, seek
 * bar, time labels, full-screen button, menu bar) and wires it to playback. init runs from the
 * two- and three-argument constructors and binds every control; the one-argument constructor skips
 * it, leaving the controls null. play and stop switch playback, the button icon and the
 * mShowProgress runnable, which moves the seek bar on a 0 to 1000 scale each second. In
 * full-screen mode, handler message 1 hides the menu bar 3 seconds after the last touch;
 * onDetachedFromWindow clears both pending items.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.video.media.IjkVideoView;

import java.util.Formatter;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MVideoView extends IjkVideoView {

    View video_view;
    ProgressBar progress;
    /**
     * True while the user holds the seek thumb, so mShowProgress leaves the bar alone.
     */
    boolean mDragging;
    boolean fullScreen;
    /**
     * Kept so play() only calls start() once a source has been set.
     */
    Uri uri;
    View.OnClickListener fullToggleClickListener;
    /**
     * 时间显示
     */
    private TextView mCurrentTime;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * 时间
     */
    private TextView mEndTime;
    private ImageView btn_play;
    /**
     * The state requested through play and stop, which chooses the play button's action; it is
     * separate from the player's own isPlaying().
     */
    boolean isPlay = false;
    private SeekBar seekBar;

    private View btn_full;
    private View li_video_menu;




    public MVideoView(@NonNull Context context) {
        super(context);
    }

    public MVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        super.setVideoURI(uri);

    }

    public void init() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        setHudView(new TableLayout(getContext()));
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Attaches the overlay to this view, so it must come before the findViewById calls below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_view, MVideoView.this, true);
        btn_full=findViewById(R.id.btn_full);
        mEndTime =  findViewById(R.id.mEndTime);
        mCurrentTime =  findViewById(R.id.mCurrentTime);
        li_video_menu= findViewById(R.id.li_video_menu);
        progress= findViewById(R.id.progress);
        video_view= findViewById(R.id.video_view);
        seekBar= findViewById(R.id.seekbar);
        // Taps on the video toggle the menu only in full-screen mode; showMenu also schedules the
        // auto-hide.
        video_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreen) {
                    if (li_video_menu.getVisibility() == VISIBLE) {
                        li_video_menu.setVisibility(GONE);
                    } else {
                        showMenu();
                    }
                }
            }
        });
        // At the end, stop() pauses and cancels the progress loop, then the bar is pinned to 1000,
        // the end of its scale.
        setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                stop();
                seekBar.setProgress(1000);
                mCurrentTime.setText(stringForTime(getDuration()));
            }

        });
        setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mEndTime.setText(stringForTime(getDuration()));
            }
        });
        setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                if (!fromuser) {
                    // We're not interested in programmatically generated changes to
                    // the progress bar's position.
                    return;
                }

                long duration = getDuration();
                // Maps 0 to 1000 onto milliseconds; the long product avoids int overflow. Example:
                // a duration of 120000 ms with progress 250 gives 30000 ms, shown as "00:30".
                long newposition = (duration * progress) / 1000L;
                mCurrentTime.setText(stringForTime((int) newposition));
                seekTo((int) newposition);
            }

            // Cancels the pending hide so the menu stays up while dragging; onStopTrackingTouch
            // restarts it in full-screen mode.
            public void onStartTrackingTouch(SeekBar bar) {
                mDragging = true;
                handler.removeMessages(1);
            }

            public void onStopTrackingTouch(SeekBar bar) {
                mDragging = false;
                if (fullScreen) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        });


        /**
         * 播放
         *
         */
        btn_play = findViewById(R.id.btn_play);
        btn_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreen) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
                if (isPlay) {
                    stop();
                } else {
                    play();
                }
            }
        });
        btn_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(1);
                if(fullToggleClickListener!=null){
                    fullToggleClickListener.onClick(view);
                }
            }
        });
    }

    public void setFullToggleClickListener(OnClickListener fullToggleClickListener) {
        this.fullToggleClickListener = fullToggleClickListener;
    }


    /**
     * The icon, the flag and the progress loop change even when no uri is set and start() is
     * skipped.
     */
    public void play() {
        if (uri != null) {
            start();
        }
        btn_play.setImageResource(R.mipmap.paly);
        postDelayed(mShowProgress, 1000);
        isPlay = true;
    }

    public void stop() {
        btn_play.setImageResource(R.mipmap.icon_btnplay);
        isPlay = false;
        pause();
        // mShowProgress is posted on the view, so it has to be removed from the view
        removeCallbacks(mShowProgress);
    }


    private final Runnable mShowProgress = new Runnable() {
        public void run() {
            int pos = getCurrentPosition();
            int dur = getDuration();
            if (dur > 0) {
                // Example: pos 45000 and dur 180000 give 250. The dur > 0 check avoids dividing by
                // zero before the player is prepared.
                long seekProgress = 1000L * pos / dur;
                if (!mDragging) {
                    seekBar.setProgress((int) seekProgress);
                }
            }
            // Reposts itself only while playing, so the loop ends once playback pauses or
            // completes.
            if (isPlaying()) {
                postDelayed(mShowProgress, 1000);
            }

            if (mEndTime != null)
                mEndTime.setText(stringForTime(dur));

            if (mCurrentTime != null)
                mCurrentTime.setText(stringForTime(pos));

        }
    };

    /**
     * Example: 3725000 ms is 3725 s, shown as "1:02:05"; 65000 ms shows as "01:05".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to the shared builder, so it is cleared before each call.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    /**
     * Any message other than 2 hides the menu bar, and only while full-screen.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                int len = (int) getDuration();
                int p = (int) getCurrentPosition();
                seekBar.setProgress(1);
            } else {
                if (MVideoView.this.fullScreen)
                    li_video_menu.setVisibility(GONE);
            }
        }
    };

    /**
     * Removing before sending keeps a single pending hide, so the 3-second countdown restarts from
     * each call.
     */
    public void showMenu() {
        li_video_menu.setVisibility(VISIBLE);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Leaving full-screen cancels the timer and leaves the menu visible for good.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        handler.removeMessages(1);
        if (fullScreen) {
            showMenu();
        } else {
            li_video_menu.setVisibility(VISIBLE);
        }
    }


    /**
     * Clears the hide timer and the progress loop, so neither fires on a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
        removeCallbacks(mShowProgress);
    }

    private boolean mBackPressed;

    public void activityOnBackPressed() {
        mBackPressed = true;
    }

    /**
     * Pauses through stop(), then ends the native profiling begun in init.
     */
    public void activityOnStop() {
        stop();
        IjkMediaPlayer.native_profileEnd();

    }
    /**
     * Stops and releases the player, then ends native profiling.
     */
    public void destory() {
       stopPlayback();
        release(true);
        stopBackgroundPlay();

        IjkMediaPlayer.native_profileEnd();
    }
}
