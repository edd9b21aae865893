package tw.torrevex.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.sqlite.Database;
import tw.torrevex.sqlite.Statement;

/**
 * The emoji database that the emoji keyboard reads: a few emoji in each of its fourteen groups,
 * held in an in-memory table whose descriptions are stored in the format the keyboard decodes.
 * An emoji's picture is its character drawn by the system font.
 */
public class EmojiDictionary {
    public Bitmap androidImage;
    public Bitmap appleImage;
    public String[][] db_emoji;
    public int[][] db_emoji_id;
    public Statement emojiTraditionalStatement;
    public Statement ngFontsStatement;
    public Statement emojiJellyBeanStatement;
    public final StringBuilder utf16beString = new StringBuilder();

    /** The fourteen groups (人 手 事 健 地 食 物 獸 植 字 星 符 箭 國), each as emoji and description pairs. */
    static final String[][] EMOJI = {
        {"😀", "笑臉", "😢", "哭泣", "👶", "嬰兒"},
        {"👍", "讚", "👋", "揮手", "👏", "拍手"},
        {"🎉", "慶祝", "🎁", "禮物", "⚽", "足球"},
        {"💊", "藥丸", "💉", "針筒", "🏥", "醫院"},
        {"🏠", "房子", "🗻", "富士山", "🏖", "海灘"},
        {"🍎", "蘋果", "🍜", "拉麵", "🍵", "茶"},
        {"📱", "手機", "💡", "燈泡", "📚", "書"},
        {"🐶", "狗", "🐱", "貓", "🐼", "熊貓"},
        {"🌸", "櫻花", "🌳", "樹", "🍀", "幸運草"},
        {"🆗", "好", "🆕", "新", "🈚", "無"},
        {"⭐", "星星", "🌙", "月亮", "☀", "太陽"},
        {"❤", "愛心", "✅", "勾選", "❌", "叉"},
        {"⬆", "上", "⬇", "下", "➡", "右"},
        {"🇯🇵", "日本", "🇹🇼", "台灣", "🇺🇸", "美國"},
    };
    public static EmojiDictionary instance = new EmojiDictionary();

    public final Database database;

    public EmojiDictionary() {
        database = new Database(SQLiteDatabase.create(null));
        database.exec("CREATE TABLE emoji (id INTEGER PRIMARY KEY, emoji TEXT, description TEXT)");
        db_emoji = new String[EMOJI.length][];
        db_emoji_id = new int[EMOJI.length][];
        int id = 0;
        for (int grp = 0; grp < EMOJI.length; grp++) {
            int count = EMOJI[grp].length / 2;
            db_emoji[grp] = new String[count];
            db_emoji_id[grp] = new int[count];
            for (int i = 0; i < count; i++) {
                db_emoji[grp][i] = EMOJI[grp][i * 2];
                db_emoji_id[grp][i] = ++id;
                database.execWithArgs("INSERT INTO emoji VALUES (?,?,?)", new Object[]{id, EMOJI[grp][i * 2], encode(EMOJI[grp][i * 2 + 1])});
            }
        }
        emojiTraditionalStatement = database.prepare("SELECT emoji FROM emoji WHERE id=?");
        ngFontsStatement = database.prepare("SELECT description FROM emoji WHERE id=?");
        emojiJellyBeanStatement = database.prepare("SELECT emoji FROM emoji WHERE id=?");
    }

    /** The stored form of a description: the keyboard adds 0x2694 after XOR 0x3021, so this undoes both. */
    static String encode(String text) {
        StringBuilder stored = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
            stored.append((char) (((text.charAt(i) - 0x2694) & 0xFFFF) ^ 0x3021));
        return stored.toString();
    }

    public boolean emojiDatabaseReady() {
        return database.database.isOpen();
    }

    /** The picture of the emoji that the statement, already bound to an id, selects; null when there is none. */
    public Bitmap getEmojiImageBitmap(Statement st) {
        String emoji;
        try {
            emoji = st.statement.simpleQueryForString();
        } catch (SQLiteDoneException e) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(56);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(emoji, 36, 36 - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }

    public BitmapDrawable getEmojiPicture(Context context, Statement st, int id) {
        st.statement.bindLong(1, id);
        Bitmap bitmap = getEmojiImageBitmap(st);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The recently used emoji, newest first, from the user table user_emoji_v15. */
    public void fill_emoji_array(Context context, List<Drawable> drawables, List<Integer> ids, List<String> emojis) {
        Database userDatabase = Dictionary.instance == null ? null : Dictionary.instance.database;
        if (userDatabase == null)
            return;
        android.database.Cursor cursor = userDatabase.database.rawQuery("SELECT id FROM user_emoji_v15 ORDER BY time_grid DESC, usage_cnt DESC", null);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                BitmapDrawable drawable = getEmojiPicture(context, emojiTraditionalStatement, id);
                if (drawable == null)
                    continue;
                drawables.add(drawable);
                ids.add(id);
                emojis.add(emojiTraditionalStatement.statement.simpleQueryForString());
            }
        } finally {
            cursor.close();
        }
    }
}
