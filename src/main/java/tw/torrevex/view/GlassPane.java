/*
 * Sets up a transparent overlay whose children are added in a fixed order: a hidden composing
 * view, then three full-size layers (the preview text surface, a popup view and a second popup
 * view marked always floating). Children added later draw above earlier ones, so the second popup
 * appears over the first. The getters return these final references for other views to show
 * content in.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import tw.torrevex.core.R;

public class GlassPane extends RelativeLayout
{
    public final ComposingView composingView;
    public final PopupView popupView;
    public final PopupView popupOnPopupView;
    public final PreviewText previewText;

    public GlassPane( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        // The pane draws nothing itself; only its children render.
        setWillNotDraw( true );
        setClickable( false );
        setBackgroundColor( Color.TRANSPARENT );
        composingView = ( ComposingView )(( LayoutInflater )context.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.composing_view, null );
        composingView.setVisibility( RelativeLayout.GONE );
        addView( composingView );
        previewText = new PreviewText( context );
        addView( previewText, new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
        final SurfaceHolder sh = previewText.getHolder();
        if( sh != null )
        {
            // previewText is registered as the callback of its own surface holder, so it receives
            // its surface lifecycle events.
            sh.addCallback( previewText );
        }
        popupView = new PopupView( context );
        addView( popupView, new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
        popupOnPopupView = new PopupView( context );
        popupOnPopupView.setAlwaysFloating( true );
        addView( popupOnPopupView, new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
    }

    public ComposingView getComposingView()
    {
        return composingView;
    }

    public PopupView getPopupOnPopupView()
    {
        return popupOnPopupView;
    }

    public PopupView getPopupView()
    {
        return popupView;
    }

    public PreviewText getPreviewText()
    {
        return previewText;
    }

    /**
     * Only enabling has an effect: passing false returns at once and leaves any hardware layer
     * already set in place. Enabling uses a hardware layer with SRC_OVER compositing.
     */
    public void setHardwareAcceleratedDrawingEnabled( final boolean enabled )
    {
        if( !enabled )
        {
            return;
        }
        Paint mHardwareAcceleratedDrawingPaint = new Paint();
        mHardwareAcceleratedDrawingPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_OVER ) );
        setLayerType( View.LAYER_TYPE_HARDWARE, mHardwareAcceleratedDrawingPaint );
    }
}
