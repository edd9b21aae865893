/*
 * Process-wide container that hosts a single SymPadView and draws it through that view's surface.
 * setContentView adopts the pad, registers this container as its surface callback and prepares
 * window parameters. surfaceCreated stores the holder, and drawFrame paints the pad while the
 * container is showing, deferring the draw through pendingDraw until the surface exists.
 * clearCanvas stops showing and wipes the surface, and detachFromParent hides the container and
 * removes it from its parent.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class SymPadViewContainer extends LinearLayout implements SurfaceHolder.Callback {

    public static SymPadViewContainer instance;

    public SymPadView padView;

    public SurfaceHolder holder;

    public ViewGroup parentGroup;

    public boolean showing;

    public WindowManager.LayoutParams windowParams;

    public int posX;

    public int posY;

    public int padWidth;

    public int padHeight;

    public boolean pendingDraw;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public final void clearCanvas() {
        // Clearing also cancels any draw still waiting for the surface.
        this.showing = false;
        this.pendingDraw = false;
        SurfaceHolder surfaceHolder = this.holder;
        if (surfaceHolder == null) {
            return;
        }
        Canvas lockCanvas = null;
        try {
            lockCanvas = surfaceHolder.lockCanvas();
            if (lockCanvas != null) {
                // Drawing is guarded by the holder's lock, the same one drawFrame takes.
                synchronized (this.holder) {
                    lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                }
            }
        } finally {
            if (lockCanvas != null) {
                this.holder.unlockCanvasAndPost(lockCanvas);
            }
        }
    }

    public final void drawFrame() {
        SurfaceHolder surfaceHolder = this.holder;
        if (surfaceHolder != null && this.showing) {
            Canvas lockCanvas = null;
            try {
                lockCanvas = surfaceHolder.lockCanvas();
                if (lockCanvas != null) {
                    synchronized (this.holder) {
                        this.padView.drawPad(lockCanvas);
                    }
                }
            } finally {
                if (lockCanvas != null) {
                    this.holder.unlockCanvasAndPost(lockCanvas);
                }
            }
        } else if (surfaceHolder == null && this.showing) {
            // Draw once the surface has been created
            this.pendingDraw = true;
        }
    }

    public final void detachFromParent() {
        setVisibility(GONE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        this.parentGroup = null;
    }

    public static SymPadViewContainer getInstance(Context context) {
        // Created once; later calls return the first instance and ignore the context they pass.
        if (instance == null) {
            instance = new SymPadViewContainer(context);
        }
        return instance;
    }

    private SymPadViewContainer(Context context) {
        super(context);
        setBackgroundResource(android.R.color.transparent);
    }

    public void setContentView(SymPadView view) {
        this.padView = view;
        // A view can have only one parent, so the pad is detached from any previous one before it
        // is added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setContainerView(this);
        SurfaceHolder holder = view.getHolder();
        // Registering here, after padView is set, lets surfaceCreated rely on padView being
        // present.
        if (holder != null) {
            holder.addCallback(this);
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.windowParams = layoutParams;
        layoutParams.type = WindowManager.LayoutParams.TYPE_INPUT_METHOD_DIALOG;
        // Window setup for an input-method dialog: flag 8 is FLAG_NOT_FOCUSABLE and format -3 is
        // PixelFormat.TRANSLUCENT.
        layoutParams.flags = 8;
        layoutParams.format = -3;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Surface surface = surfaceHolder.getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }
        this.holder = surfaceHolder;
        // Keeps the pad's surface above the window it sits in.
        this.padView.setZOrderOnTop(true);
        // -2 is PixelFormat.TRANSPARENT, so cleared pixels show what lies beneath.
        surfaceHolder.setFormat(-2);
        // Performs the draw that drawFrame deferred before the surface existed.
        if (this.pendingDraw) {
            this.pendingDraw = false;
            drawFrame();
        }
    }

}
