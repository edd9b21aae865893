/*
 * Builds an emoji keyboard: a tab strip above a ViewPager whose pages are grids of emoji images
 * from EmojiDictionary, with a button bar below. The pager adapter checks the usage table once,
 * when it is built, for any row. That one check decides whether a recently used page sits at
 * position 0, and it shifts every other page index by one. A first tap on an emoji shows a
 * floating preview with its decoded description and two images; a second tap on the same emoji
 * calls recordUsage, which commits the emoji, updates the usage table and reloads the recent page.
 * Any tab change, page scroll or grid scroll dismisses the preview and resets the selection, so
 * both taps must fall between scrolls.
 */
package tw.torrevex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.EmojiDictionary;
import tw.torrevex.android.Tool;
import tw.torrevex.core.R;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.sqlite.Cursor;
import tw.torrevex.sqlite.Database;
import tw.torrevex.sqlite.Statement;

import unnamed.DispatchRunnable2;
import unnamed.EmojiKeyboardClickListener;
import unnamed.PageChangeListener;
import unnamed.PopupHideCallback;
import unnamed.TouchDispatcher;

/**
 * Holds the preview selection and the grid cell sizes shared by both inner adapters. It is
 * registered as the popup's hide callback each time a preview is shown.
 */
public class EmojiKeyboardView extends LinearLayout implements PopupHideCallback
{
    /**
     * Creates each page on first request and caches it in pages by position, so swiping back to a
     * page reuses its grid instead of reloading its images.
     */
    public class EmojiPagerAdapter extends PagerAdapter
    {
        /**
         * Fixed at construction and never recomputed, so a recent page appears only in an adapter
         * built after the usage table has a row. getCount, getPageTitle and instantiateItem all
         * offset positions by it.
         */
        public final boolean hasRecent;
        public final EmojiKeyboardView keyboardView = EmojiKeyboardView.this;
        /**
         * Fifteen slots cover the 14 labels plus the optional recent page, so every position below
         * getCount is in range.
         */
        public final View[] pages = new View[ 15 ];
        public final String[] labels = { "人", "手", "事", "健", "地", "食", "物", "獸", "植", "字", "星", "符", "箭", "國" };

        public EmojiPagerAdapter()
        {
            final Dictionary dictionary = Dictionary.instance;
            // The database is opened before it is read; if it is still null afterwards, the
            // keyboard shows no recent page.
            dictionary.openDatabase();
            final Database database = dictionary.database;
            if( database == null )
            {
                hasRecent = false;
            }
            else
            {
                // The recent page is shown only when the usage table has at least one row
                final android.database.Cursor cursor = new Cursor( database.database.query( false, "user_emoji_v15", new String[]{ "id" }, null, null, null, null, null, "1" ) ).cursor;
                // Only emptiness matters here, so the cursor, limited to one row, is closed at
                // once.
                hasRecent = cursor.moveToFirst();
                cursor.close();
            }
        }

        @Override
        public int getCount()
        {
            // With a recent page there are 14 + 1 = 15 pages; without one there are 14.
            return ( labels.length + ( hasRecent ? 1 : 0 ) );
        }

        @Override
        public CharSequence getPageTitle( final int pos )
        {
            if( hasRecent )
            {
                // With a recent page, position 0 shows the clock title and position 3 shows
                // labels[2]; without one, position 3 shows labels[3].
                return pos == 0 ? "⏰" : labels[ pos - 1 ];
            }
            else
            {
                return labels[ pos ];
            }
        }

        @Override
        public boolean isViewFromObject( final View view, final Object object )
        {
            return view == object;
        }

        @Override
        public void destroyItem( final ViewGroup container, final int pos, final Object object )
        {
            Log.i( "EmojiKeyboardView", "destroyItem position=" + pos );
            // Detaching the cached view and clearing its slot makes the next instantiateItem for
            // this position inflate a new page with a new grid adapter.
            final View v = pages[ pos ];
            if( v != null )
            {
                final ViewGroup vg = ( ViewGroup )v.getParent();
                vg.removeView( v );
                pages[ pos ] = null;
                v.destroyDrawingCache();
            }
        }

        @Override
        public Object instantiateItem( final ViewGroup container, final int pos )
        {
            View v = pages[ pos ];
            if( v != null )
            {
                // A cached page is re-added only when detached, because addView throws
                // IllegalStateException for a view that already has a parent.
                if( v.getParent() == null )
                {
                    container.addView( v );
                }
            }
            else
            {
                v = View.inflate( getContext(), R.layout.emoji_page, null );
                final KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
                v.setBackgroundColor( theme.getKeyboardBackgroundColor() );
                final GridView grid = ( GridView )v.findViewById( R.id.emoji_gridview );
                // At this point columnCount holds the value from the last adapter's
                // configureColumns, or 0 before any adapter exists. The adapter built next sets it
                // again on this grid.
                grid.setNumColumns( columnCount );
                // Maps a pager position to an emoji group. With a recent page, position 0 gives -1
                // and selects the recent-list constructor, and position 1 gives group 0. Without
                // one, the position is the group.
                final int dbPos = hasRecent ? pos - 1 : pos;
                grid.setAdapter(
                    dbPos == -1 ? new EmojiGridViewAdapter( getContext(), grid ) : new EmojiGridViewAdapter( getContext(), grid, dbPos ) );
                pages[ pos ] = v;
                container.addView( v );
                // Both scroll callbacks dismiss the preview, so the popup never stays over a cell
                // that has moved.
                grid.setOnScrollListener( new AbsListView.OnScrollListener()
                {
                    @Override
                    public void onScrollStateChanged( final AbsListView view, final int scrollState )
                    {
                        dismissPreview();
                    }

                    @Override
                    public void onScroll( final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount )
                    {
                        dismissPreview();
                    }
                } );
                grid.setOnTouchListener( new EmojiPagerTouchListener( this ) );
            }
            if( hasRecent && pos == 0 )
            {
                // The tag is set on every call, including reuse, so recordUsage can find the
                // recent page with findViewWithTag(0).
                v.setTag( 0 );
            }
            return v;
        }
    }

    /**
     * Keeps three parallel lists indexed by grid position. drawables may hold null for images that
     * are not yet loaded. getCount uses the size of drawables, so all three lists must stay the
     * same length.
     */
    public class EmojiGridViewAdapter extends BaseAdapter
    {
        public final Context context;
        public final GridView gridView;
        public final ArrayList< Drawable > drawables = new ArrayList<>();
        public final ArrayList< String > emojis = new ArrayList<>();
        public final ArrayList< Integer > ids = new ArrayList<>();

        /**
         * scale converts dp to pixels. At 480 dpi, scale is 3, spacing is 9 px and cells are 156
         * px, so a 1080 px wide screen gives 1080 / 165 = 6 columns.
         */
        public void configureColumns( final Context context )
        {
            final float scale = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
            cellSpacing = ( int )( 3 * scale );
            cellSize = ( int )( 52 * scale );
            // The column count uses the width read before updateScreenSize runs; the landscape
            // test uses the width and height after that refresh.
            columnCount = Environment.getInstance().getScreenWidth() / ( cellSize + cellSpacing );
            final boolean isTablet = ZhuYinIME.getInstance().getResources().getBoolean( R.bool.isTablet );
            final Environment environment = Environment.getInstance();
            environment.updateScreenSize( context );
            final boolean isLandscape = environment.screenWidth > environment.screenHeight;
            // Tablets cap the count at 10 columns in landscape and 12 in portrait. Phones keep the
            // computed count.
            if( isTablet )
            {
                if( isLandscape )
                {
                    columnCount = Math.min( columnCount, 10 );
                }
                else
                {
                    columnCount = Math.min( columnCount, 12 );
                }
            }
            gridView.setNumColumns( columnCount );
        }

        /**
         * Fills all three lists for the recent page through fill_emoji_array, the same call
         * recordUsage uses to reload that page.
         */
        public EmojiGridViewAdapter( final Context context, final GridView grid )
        {
            this.context = context;
            gridView = grid;
            configureColumns( context );
            final EmojiDictionary emojiDict = EmojiDictionary.instance;
            emojiDict.fill_emoji_array( context, drawables, ids, emojis );
        }

        /**
         * Reads group grp from the parallel db_emoji and db_emoji_id arrays. If the emoji database
         * is not ready, the lists stay empty and the page shows no cells.
         */
        public EmojiGridViewAdapter( final Context context, final GridView grid, final int grp )
        {
            this.context = context;
            gridView = grid;
            configureColumns( context );
            int usageCounter = 0;
            final EmojiDictionary emojiDict = EmojiDictionary.instance;
            if( emojiDict.emojiDatabaseReady() )
            {
                final String[] charRow = emojiDict.db_emoji[ grp ];
                final int[] idRow = emojiDict.db_emoji_id[ grp ];
                for( int z = 0; z < charRow.length; z++ )
                {
                    final String emoji = charRow[ z ];
                    final int id = idRow[ z ];
                    // The Taiwan flag is moved to the front of its group
                    if( emoji.equals( "\uD83C\uDDF9\uD83C\uDDFC" ) )
                    {
                        // Inserting at index 0 in both lists keeps ids aligned with emojis.
                        emojis.add( 0, emoji );
                        ids.add( 0, id );
                    }
                    else
                    {
                        emojis.add( emoji );
                        ids.add( id );
                    }
                }
                // Only the first ten images are loaded here; the rest are loaded in getView
                for( final int id : ids )
                {
                    // A group of 25 gets 10 loaded drawables followed by 15 nulls, so drawables
                    // stays as long as ids. A bitmap that fails to load also leaves a null, which
                    // getView retries.
                    if( ++usageCounter <= 10 )
                    {
                        final Statement st = emojiDict.emojiTraditionalStatement;
                        // The shared statement's first parameter is rebound before each fetch,
                        // because the same statement serves every id.
                        st.statement.bindLong( 1, id );
                        final Bitmap bitmap = emojiDict.getEmojiImageBitmap( st );
                        drawables.add( bitmap != null ? new BitmapDrawable( context.getResources(), bitmap ) : null );
                    }
                    else
                    {
                        drawables.add( null );
                    }
                }
            }
        }

        @Override
        public int getCount()
        {
            return drawables == null ? 0 : drawables.size();
        }

        @Override
        public Object getItem( final int pos )
        {
            // Items and ids are unused; the grid and the click handler work only from positions.
            return null;
        }

        @Override
        public long getItemId( final int pos )
        {
            return 0;
        }

        @Override
        public View getView( final int pos, View convertView, final ViewGroup parent )
        {
            ImageView imageView;
            // Recycled cells are reused as they are. New cells are sized to a cellSize square with
            // cellSpacing padding on all four sides.
            if( convertView == null )
            {
                imageView = new ImageView( context );
                imageView.setLayoutParams( new AbsListView.LayoutParams( cellSize, cellSize ) );
                imageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
                imageView.setPadding( cellSpacing, cellSpacing, cellSpacing, cellSpacing );
            }
            else
            {
                imageView = ( ImageView )convertView;
            }
            Drawable drawable = drawables.get( pos );
            // An image that is not yet loaded is fetched once and stored back into drawables, so
            // later scrolls reuse it.
            if( drawable == null )
            {
                int id = ids.get( pos );
                final EmojiDictionary emojiDict = EmojiDictionary.instance;
                drawable = emojiDict.getEmojiPicture( context, emojiDict.emojiTraditionalStatement, id );
                drawables.set( pos, drawable );
            }
            imageView.setImageDrawable( drawable );
            imageView.setFocusable( false );
            final ImageView clickedView = imageView;
            final Drawable previewDrawable = drawable;
            // Each bind installs a new listener that captures this position, this cell and its
            // drawable. Each listener has its own description buffer.
            imageView.setOnClickListener( new OnClickListener()
            {
                final StringBuilder traditionalStringBuilder = new StringBuilder();

                @Override
                public void onClick( final View v )
                {
                    final int id = ids.get( pos );
                    final EmojiDictionary emojiDict = EmojiDictionary.instance;
                    final Statement st = emojiDict.ngFontsStatement;
                    // When the emoji database is not ready, the description stays empty and only
                    // the preview images change.
                    if( emojiDict.emojiDatabaseReady() )
                    {
                        traditionalStringBuilder.setLength( 0 );
                        st.statement.bindLong( 1, id );
                        final String utf16_traditional = st.statement.simpleQueryForString();
                        // utf16beString is a buffer shared on the dictionary, so it is cleared
                        // before each decode.
                        emojiDict.utf16beString.setLength( 0 );
                        final int unicode_size = utf16_traditional.length();
                        // Decode the stored description one UTF-16 unit at a time
                        for( int idx = 0; idx < unicode_size; idx++ )
                        {
                            final char ch = utf16_traditional.charAt( idx );
                            String converted = "";
                            try
                            {
                                final byte[] bytes = String.valueOf( ch ).getBytes( "UTF-16BE" );
                                // The char's two big-endian bytes form a 16-bit value, which is
                                // XORed with one fixed constant and then offset by another. Bits 8
                                // to 15 and 0 to 7 of the result are turned back into one char.
                                final int b5_short = ( ( ( 0x000000FF & bytes[ 0 ] ) * 256 + ( 0x000000FF & bytes[ 1 ] ) ) ^ 0x3021 ) + 0x2694;
                                converted = String.valueOf( new String( new byte[]{ ( byte )( ( b5_short & 0xFF00 ) >> 8 ), ( byte )( b5_short & 0xFF ) }, "UTF-16BE" ).charAt( 0 ) );
                            }
                            catch( final UnsupportedEncodingException e )
                            {
                                // Every Java platform must support UTF-16BE, so this fallback
                                // exists only to satisfy the checked exception.
                                converted = "?";
                            }
                            emojiDict.utf16beString.append( converted.charAt( 0 ) );
                        }
                        traditionalStringBuilder.append( emojiDict.utf16beString.toString().trim() );
                    }
                    BitmapDrawable bigDrawable;
                    StringBuilder candidateStringBuilder;
                    // The larger second preview image comes from a different statement than the
                    // one used for the grid cell.
                    bigDrawable = emojiDict.getEmojiPicture( context, emojiDict.emojiJellyBeanStatement, id );
                    candidateStringBuilder = traditionalStringBuilder;
                    // A one-character description is padded with a space.
                    if( candidateStringBuilder.length() == 1 )
                    {
                        candidateStringBuilder.append( " " );
                    }
                    final int newId = ids.get( pos );
                    // A second tap on the selected emoji commits it. dismissPreview resets
                    // selectedId to -1, so the first tap after a dismissal only selects.
                    if( newId == selectedId )
                    {
                        recordUsage();
                        return;
                    }
                    selectedId = newId;
                    selectedEmoji = emojis.get( pos );
                    descriptionView.setText( candidateStringBuilder );
                    // The anchor starts at the cell's position inside the grid, and the keyboard's
                    // screen y minus the status bar height is added to it. Example: cell top 120,
                    // view at screen y 1400 and a 63 px status bar give previewY = 1457.
                    previewX = clickedView.getLeft();
                    previewY = clickedView.getTop();
                    int[] locationOnScreen = new int[ 2 ];
                    getLocationOnScreen( locationOnScreen );
                    int titleBarHeight = previewY;
                    int[] location = locationOnScreen;
                    Resources res = getResources();
                    int resourceId = res.getIdentifier( "status_bar_height", "dimen", "android" );
                    // The status bar height is looked up in the platform's "android" resources; if
                    // that resource is missing, 0 is used.
                    int statusBarHeight = resourceId > 0 ? res.getDimensionPixelSize( resourceId ) : 0;
                    previewY = ( titleBarHeight + ( location[ 1 ] - statusBarHeight ) );
                    // The popup and the preview layout are created on the first tap and reused for
                    // every later tap.
                    if( popupView == null )
                    {
                        popupView = ZhuYinIME.getInstance().glassPane.getPopupOnPopupView();
                    }
                    if( previewLayout == null )
                    {
                        LayoutInflater inflater = ( LayoutInflater )context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                        previewLayout = ( LinearLayout )inflater.inflate( R.layout.emoji_preview, null );
                        previewText = previewLayout.findViewById( R.id.your_emoji_character );
                        androidEmojiImage = previewLayout.findViewById( R.id.android_emoji_image );
                        appleEmojiImage = previewLayout.findViewById( R.id.apple_emoji_image );
                        // The send button inside the preview gets listener index 0, separate from
                        // the button-bar indices 1 to 5.
                        previewLayout.findViewById( R.id.btn_send ).setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 0 ) );
                    }
                    previewText.setText( selectedEmoji );
                    androidEmojiImage.setImageDrawable( previewDrawable );
                    appleEmojiImage.setImageDrawable( bigDrawable );
                    int padding = ( int )Tool.dpToPx( 3 );
                    androidEmojiImage.setPadding( padding, padding, padding, padding );
                    appleEmojiImage.setPadding( padding, padding, padding, padding );
                    ZhuYinIME ime = ZhuYinIME.getInstance();
                    ime.vibrateKey();
                    ime.playKeySound( 0 );
                    padding = ( int )Tool.dpToPx( 48 );
                    int width = ( int )Tool.dpToPx( 127 );
                    int height = ( int )Tool.dpToPx( 134 );
                    int x = previewX;
                    // At density 3, height is 402 px and padding is 144 px, so y = previewY - 258.
                    // The popup's bottom edge therefore sits 48 dp below the anchor.
                    int y = previewY - height + padding;
                    popupView.showView( previewLayout, x, y, width, height );
                    // Registers this view as the hide callback and passes the keyboard's own
                    // bounds, in parent coordinates, as the click-through area.
                    popupView.setPopupHideCallback( EmojiKeyboardView.this );
                    RectF rect = new RectF( getLeft(), getTop(), getRight(), getBottom() );
                    popupView.setClickThroughArea( rect );
                }
            } );
            return imageView;
        }
    }

    public PopupView popupView;
    public LinearLayout buttonBar;
    public LinearLayout previewLayout;
    public TextView previewText;
    public TextView descriptionView;
    public ImageView androidEmojiImage;
    public ImageView appleEmojiImage;
    /**
     * selectedEmoji and selectedId describe the emoji shown in the preview. An id of -1 means no
     * emoji is selected.
     */
    public String selectedEmoji;
    public int selectedId = -1;
    /**
     * Preview anchor in pixels, recomputed on each first tap.
     */
    public int previewX;
    public int previewY;
    public ViewPager viewPager;
    /**
     * columnCount, cellSpacing and cellSize are written by each grid adapter's configureColumns
     * and read by page and cell creation.
     */
    public int columnCount;
    public int cellSpacing;
    public int cellSize;
    public EmojiPagerAdapter pagerAdapter;

    @Override
    public void postRefresh()
    {
        // Posts a DispatchRunnable2 for this view with argument 10 to the view's message queue, so
        // it runs later on the UI thread.
        post( new DispatchRunnable2( this, 10 ) );
    }

    public EmojiKeyboardView( final Context context, final AttributeSet attrs )
    {
        // The inflation constructor builds no children, adapter or listeners; only the other
        // constructor sets them up.
        super( context, attrs );
    }

    public EmojiKeyboardView( final Context context, final View parent )
    {
        super( context );
        setOrientation( LinearLayout.VERTICAL );
        setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
        setBackgroundResource( R.color.white );

        inflate( context, R.layout.emoji_keyboard_view, this );
        KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
        int textColor = theme.getTextColor();
        // The "自選純彩" theme takes its description and bar colours from the user colour fields;
        // other themes use the emoji-specific colours. The same test is repeated for the tab strip
        // and the button bar.
        int descriptionColor = "自選純彩".equals( theme.themeName ) ? theme.userCandidateTextColor : theme.emojiDescriptionTextColor;

        descriptionView = ( TextView )findViewById( R.id.emoji_description );
        descriptionView.setTextColor( descriptionColor );
        descriptionView.setText( R.string.press_twice_to_send );
        // The description view and the buttons each get an EmojiKeyboardClickListener with a
        // distinct index.
        descriptionView.setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 1 ) );

        PagerSlidingTabStrip tabStrip = ( PagerSlidingTabStrip )findViewById( R.id.tab_strip );
        tabStrip.setBackgroundColor( theme.getKeyboardBackgroundColor() );
        findViewById( R.id.tab_strip_container ).setBackgroundColor( theme.getKeyboardBackgroundColor() );
        tabStrip.setBackgroundColor( "自選純彩".equals( theme.themeName ) ? theme.userKeyboardBackgroundColor : theme.emojiTabBackgroundColor );
        ViewGroup b = ( ViewGroup )findViewById( R.id.emoji_button_bar );
        if( b != null )
        {
            b.setBackgroundColor( "自選純彩".equals( theme.themeName ) ? theme.userKeyboardBackgroundColor : theme.emojiButtonBarBackgroundColor );
        }
        tabStrip.setTextColor( theme.getCandidateTextColor() );
        tabStrip.setIndicatorColor( theme.getCandidateTextColor() );

        viewPager = ( ViewPager )findViewById( R.id.view_pager );
        viewPager.setBackgroundColor( theme.getKeyboardBackgroundColor() );

        // Building the adapter opens the database and fixes whether the recent page exists for
        // this view's lifetime.
        pagerAdapter = new EmojiPagerAdapter();
        viewPager.setAdapter( pagerAdapter );
        tabStrip.setViewPager( viewPager );
        viewPager.setCurrentItem( 0 );

        tabStrip.setOnTouchListener( new TouchDispatcher( this, 0 ) );
        // Any tab selection or page movement dismisses the preview and clears the selection.
        tabStrip.setOnPageChangeListener( new PageChangeListener()
        {
            @Override
            public final void onPageScrollStateChanged( final int state )
            {
                dismissPreview();
            }

            @Override
            public final void onPageSelected( final int pos )
            {
                dismissPreview();
            }

            @Override
            public final void onPageScrolled( final int pos, final float offset, final int offsetPixels )
            {
                dismissPreview();
            }
        } );

        Drawable d = getContext().getDrawable( R.drawable.ic_speech_bubbles );
        if( d != null )
        {
            ImageView speechBubblesImage = ( ImageView )findViewById( R.id.speech_bubbles );
            // Mutating a new copy from the constant state keeps the tint off other users of the
            // same drawable resource.
            Drawable drawable = d.getConstantState().newDrawable().mutate();
            drawable.setColorFilter( BlendModeColorFilterCompat.createBlendModeColorFilterCompat( descriptionColor, BlendModeCompat.SRC_IN ) );
            speechBubblesImage.setImageDrawable( drawable );
        }

        ImageButton ib = ( ImageButton )findViewById( R.id.btn_delete );
        ib.setBackground( theme.buttonDrawable );
        // The tinted delete and send drawables are cached on the theme object, so they are built
        // once and shared by later keyboard views.
        if( theme.deleteDrawable == null )
        {
            theme.deleteDrawable = KeyboardTheme.tintPixDrawable( theme.deletePix, textColor );
        }
        ib.setImageDrawable( theme.deleteDrawable );
        ib.setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 2 ) );
        Button button = ( Button )findViewById( R.id.btn_return );
        button.setBackground( theme.buttonDrawable );
        button.setTextColor( textColor );
        button.setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 3 ) );
        ib = ( ImageButton )findViewById( R.id.btn_send );
        ib.setBackground( theme.buttonDrawable );
        if( theme.sendDrawable == null )
        {
            theme.sendDrawable = KeyboardTheme.tintPixDrawable( theme.sendPix, textColor );
        }
        ib.setImageDrawable( theme.sendDrawable );
        ib.setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 4 ) );

        ib = ( ImageButton )findViewById( R.id.btn_help );
        ib.setBackground( theme.buttonDrawable );
        d = getContext().getDrawable( R.drawable.ic_help );
        if( d != null )
        {
            Drawable drawable = d.getConstantState().newDrawable().mutate();
            drawable.setColorFilter( BlendModeColorFilterCompat.createBlendModeColorFilterCompat( textColor, BlendModeCompat.SRC_IN ) );
            ib.setImageDrawable( drawable );
        }
        ib.setOnClickListener( new EmojiKeyboardClickListener( EmojiKeyboardView.this, 5 ) );
        int padding = ( int )Tool.dpToPx( 8 );
        ib.setPadding( padding, padding, padding, ( int )Tool.dpToPx( 10 ) );

        requestLayout();
    }

    /**
     * Acts only while the popup is shown. It resets the description text and the selection, and it
     * returns whether anything was dismissed.
     */
    public boolean dismissPreview()
    {
        if( popupView != null && popupView.isAnchorShown() )
        {
            popupView.dismiss();
            descriptionView.setText( R.string.press_twice_to_send );
            selectedEmoji = null;
            selectedId = -1;
            return true;
        }
        return false;
    }

    /**
     * Without a selected emoji, this only calls dismissPreview. Otherwise it commits the emoji,
     * gives key feedback, records the use and refreshes the recent page.
     */
    public void recordUsage()
    {
        if( !TextUtils.isEmpty( selectedEmoji ) )
        {
            ZhuYinIME.getInstance().commitSequence( selectedEmoji );
            ZhuYinIME ime = ZhuYinIME.getInstance();
            ime.vibrateKey();
            ime.playKeySound( 0 );
            final Dictionary dictionary = Dictionary.instance;
            final int emojiId = selectedId;
            // Bump the emoji's usage count, or add it to the recently used table
            synchronized( dictionary )
            {
                final Database database = dictionary.database;
                if( database != null )
                {
                    Cursor cursor = null;
                    try
                    {
                        cursor = new Cursor( database.database.query( false, "user_emoji_v15", new String[]{ "id" }, "id=?", new String[]{ "" + emojiId }, null, null, null, null ) );
                        // An existing row takes the UPDATE path; a missing row takes the INSERT
                        // path.
                        final boolean exists = cursor.cursor.moveToFirst() && !cursor.cursor.isAfterLast();
                        cursor.cursor.close();
                        // Setting the cursor to null after closing it means the finally block
                        // closes it only if the query or moveToFirst threw.
                        cursor = null;
                        // Whole seconds since the epoch, narrowed to int, are stored as the time
                        // value.
                        final int now = ( int )( new Date().getTime() / 1000L );
                        if( exists )
                        {
                            dictionary.database.execWithArgs( "UPDATE user_emoji_v15 SET usage_cnt=usage_cnt+1,time_grid=" + now + " WHERE id=?", new Object[]{ emojiId } );
                        }
                        else
                        {
                            // Binds the id, the current time and a count of 1 positionally.
                            dictionary.database.execWithArgs( "INSERT INTO user_emoji_v15 VALUES (?,?,?)", new Object[]{ emojiId, now, 1 } );
                        }
                    }
                    finally
                    {
                        if( cursor != null )
                        {
                            cursor.cursor.close();
                        }
                    }
                }
            }
            if( pagerAdapter.hasRecent )
            {
                // Refreshes the recent page only if it exists and is currently built. Its three
                // lists are cleared and refilled together, and invalidateViews rebinds the visible
                // cells.
                GridView gridView = ( GridView )viewPager.findViewWithTag( 0 );
                if( gridView != null )
                {
                    EmojiGridViewAdapter adapter = ( EmojiGridViewAdapter )gridView.getAdapter();
                    adapter.drawables.clear();
                    adapter.emojis.clear();
                    adapter.ids.clear();
                    final EmojiDictionary emojiDict = EmojiDictionary.instance;
                    emojiDict.fill_emoji_array( adapter.context, adapter.drawables, adapter.ids, adapter.emojis );
                    gridView.invalidateViews();
                }
            }
        }
        // Runs on every path, so the preview closes after a commit and also when nothing was
        // selected.
        dismissPreview();
    }
}
