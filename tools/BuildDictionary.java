import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Build helper run by exec-maven-plugin (java single-file source launcher): makes the dictionary
 * assets that core/engine/Dictionary.java reads from the plain lists in src/main/dict.
 * Usage: java tools/BuildDictionary.java SOURCE_DIR ASSET_DIR
 *
 * All numbers are little-endian. A syllable code is initial<<9 | middle<<7 | vowel<<3 | tone
 * (tone 1 = first, 2..5 = ˊ ˇ ˋ ˙), as Dictionary.encodePhonetics makes it. Phrase characters
 * are stored as ((c - 9876) & 0xFFFF) ^ 0x3021, which Dictionary reads back as (s ^ 0x3021) + 9876.
 * - words.tab: 2 zero bytes, then per word 8 bytes: char, syllable code, float score.
 * - words.idx: 37 slots of 4 bytes, one per symbol U+3105..U+3129 (short first entry, short
 *   first syllable row of the syllables beginning with it); short syllable count W at 148; W rows
 *   of 4 bytes from 150 (toneless syllable code, short first entry in list A); short entry
 *   count E; list A: E word numbers grouped by syllable row, most used first; list B: E word
 *   numbers grouped by first symbol, most used first (a slot's first entry counts in list B).
 * - phrases.idx: 6 zero bytes, then per symbol (index 1..37) an int pair: first and last offset
 *   of its 17-byte child records, or -1. A record: byte symbol index of the next syllable's
 *   first symbol, int first and last child record (or -1), int first and last phrases.tab
 *   record of the phrases with exactly these initials (or -1). Children are sorted by symbol.
 * - phrases.tab: per phrase of n characters, n encoded chars, n syllable codes, float score.
 * - phrases_sug.tab: zero-terminated encoded strings; phrases_sug.idx: 10-byte records sorted
 *   by character: char, int start and end (exclusive) offset of the phrases that may follow it.
 * - chinese_map.txt: UTF-16LE with BOM, then Traditional/Simplified character pairs.
 * Scores are ln(uses / all uses of characters).
 */
public class BuildDictionary {

    record Entry(String text, short[] codes, float score) {}

    static class Node {
        final TreeMap<Integer, Node> children = new TreeMap<>();
        final List<Entry> phrases = new ArrayList<>();
        int offset, childFirst = -1, childLast = -1, tabFirst = -1, tabLast = -1;
    }

    public static void main(String[] args) throws IOException {
        Path source = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out);
        List<Entry> words = read(source.resolve("words.txt"));
        List<Entry> phrases = read(source.resolve("phrases.txt"));
        double total = 0;
        for (Entry e : words) total += e.score;
        words = scored(words, total);
        phrases = scored(phrases, total);
        writeWords(words, out);
        writePhrases(phrases, out);
        writeSuggestions(phrases, out);
        writeMap(source.resolve("chinese_map.txt"), out.resolve("chinese_map.txt"));
    }

    /** Lines "text syllable... count"; # starts a comment. The score holds the count for now. */
    static List<Entry> read(Path file) throws IOException {
        List<Entry> result = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].isEmpty() || f[0].startsWith("#")) continue;
            short[] codes = new short[f.length - 2];
            for (int i = 0; i < codes.length; i++) codes[i] = encode(f[i + 1]);
            if (codes.length != f[0].length()) throw new IOException("syllables do not match: " + line);
            result.add(new Entry(f[0], codes, Float.parseFloat(f[f.length - 1])));
        }
        return result;
    }

    static List<Entry> scored(List<Entry> entries, double total) {
        List<Entry> result = new ArrayList<>();
        for (Entry e : entries) result.add(new Entry(e.text, e.codes, (float) Math.log(e.score / total)));
        result.sort((a, b) -> Float.compare(b.score, a.score));
        return result;
    }

    static short encode(String syllable) {
        int code = 0, tone = 1;
        for (char c : syllable.toCharArray()) {
            if (c >= 0x3105 && c <= 0x3119) code |= (c - 0x3104) << 9;
            else if (c >= 0x311A && c <= 0x3126) code |= (c - 0x3119) << 3;
            else if (c >= 0x3127 && c <= 0x3129) code |= (c - 0x3126) << 7;
            else tone = "ˊˇˋ˙".indexOf(c) + 2;
        }
        return (short) (code | tone);
    }

    /** The first symbol of a syllable: its initial, else its middle, else its vowel. */
    static int firstSymbol(int code) {
        if (code >> 9 != 0) return 0x3104 + (code >> 9);
        if ((code >> 7 & 3) != 0) return 0x3126 + (code >> 7 & 3);
        return 0x3119 + (code >> 3 & 15);
    }

    static char encodeChar(char c) {
        return (char) (((c - 9876) & 0xFFFF) ^ 0x3021);
    }

    static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void writeWords(List<Entry> words, Path out) throws IOException {
        List<Entry> sorted = new ArrayList<>(words); // stable: most used first within a syllable
        sorted.sort(Comparator.comparingInt((Entry e) -> firstSymbol(e.codes[0])).thenComparingInt(e -> e.codes[0] & ~7));
        ByteBuffer tab = buffer(2 + sorted.size() * 8 + 2);
        tab.position(2);
        List<Integer> rowCodes = new ArrayList<>(), rowFirst = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Entry e = sorted.get(i);
            tab.putChar(e.text.charAt(0)).putShort(e.codes[0]).putFloat(e.score);
            int toneless = e.codes[0] & ~7;
            if (rowCodes.isEmpty() || rowCodes.get(rowCodes.size() - 1) != toneless) {
                rowCodes.add(toneless);
                rowFirst.add(i);
            }
        }
        ByteBuffer idx = buffer(152 + rowCodes.size() * 4 + sorted.size() * 4);
        for (int k = 0; k < 37; k++) {
            int symbol = 0x3105 + k, entry = 0, row = 0;
            for (Entry e : sorted) if (firstSymbol(e.codes[0]) < symbol) entry++;
            for (int code : rowCodes) if (firstSymbol(code) < symbol) row++;
            idx.putShort((short) entry).putShort((short) row);
        }
        idx.putShort((short) rowCodes.size());
        for (int r = 0; r < rowCodes.size(); r++) idx.putShort((short) (int) rowCodes.get(r)).putShort((short) (int) rowFirst.get(r));
        idx.putShort((short) sorted.size());
        for (int i = 0; i < sorted.size(); i++) idx.putShort((short) i);
        // The second list: each first symbol's words, most used first whatever their syllable.
        List<Integer> byUse = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) byUse.add(i);
        byUse.sort(Comparator.comparingInt((Integer i) -> firstSymbol(sorted.get(i).codes[0])).thenComparing(i -> -sorted.get(i).score));
        for (int i : byUse) idx.putShort((short) i);
        Files.write(out.resolve("words.tab"), tab.array());
        Files.write(out.resolve("words.idx"), idx.array());
    }

    static void writePhrases(List<Entry> phrases, Path out) throws IOException {
        Node[] slots = new Node[37];
        for (Entry e : phrases) {
            Node node = slots[firstSymbol(e.codes[0]) - 0x3105];
            if (node == null) node = slots[firstSymbol(e.codes[0]) - 0x3105] = new Node();
            for (int i = 1; i < e.codes.length; i++)
                node = node.children.computeIfAbsent(firstSymbol(e.codes[i]) - 0x3104, k -> new Node());
            node.phrases.add(e);
        }
        // Records breadth first: the children of each node lie together, sorted by symbol.
        List<Node> records = new ArrayList<>();
        Deque<Node> queue = new ArrayDeque<>();
        for (Node slot : slots) if (slot != null) queue.add(slot);
        int offset = 6 + 37 * 8;
        while (!queue.isEmpty()) {
            Node node = queue.poll();
            for (Node child : node.children.values()) {
                child.offset = offset;
                offset += 17;
                records.add(child);
                queue.add(child);
            }
            if (!node.children.isEmpty()) {
                node.childFirst = node.children.firstEntry().getValue().offset;
                node.childLast = node.children.lastEntry().getValue().offset;
            }
        }
        ByteArrayOutputStream tab = new ByteArrayOutputStream();
        for (Node node : records) {
            for (Entry e : node.phrases) {
                int n = e.codes.length;
                ByteBuffer b = buffer(n * 4 + 4);
                for (char c : e.text.toCharArray()) b.putChar(encodeChar(c));
                for (short code : e.codes) b.putShort(code);
                b.putFloat(e.score);
                if (node.tabFirst == -1) node.tabFirst = tab.size();
                node.tabLast = tab.size();
                tab.write(b.array());
            }
        }
        ByteBuffer idx = buffer(offset);
        idx.position(6);
        for (Node slot : slots) idx.putInt(slot == null ? -1 : slot.childFirst).putInt(slot == null ? -1 : slot.childLast);
        writeRecords(slots, idx);
        Files.write(out.resolve("phrases.tab"), tab.toByteArray());
        Files.write(out.resolve("phrases.idx"), idx.array());
    }

    static void writeRecords(Node[] slots, ByteBuffer idx) {
        Deque<Node> queue = new ArrayDeque<>();
        for (Node slot : slots) if (slot != null) queue.add(slot);
        while (!queue.isEmpty()) {
            Node node = queue.poll();
            for (Map.Entry<Integer, Node> child : node.children.entrySet()) {
                Node c = child.getValue();
                idx.position(c.offset);
                idx.put((byte) (int) child.getKey()).putInt(c.childFirst).putInt(c.childLast).putInt(c.tabFirst).putInt(c.tabLast);
                queue.add(c);
            }
        }
    }

    static void writeSuggestions(List<Entry> phrases, Path out) throws IOException {
        TreeMap<Character, List<String>> byFirst = new TreeMap<>();
        for (Entry e : phrases) byFirst.computeIfAbsent(e.text.charAt(0), k -> new ArrayList<>()).add(e.text.substring(1));
        ByteArrayOutputStream tab = new ByteArrayOutputStream();
        ByteBuffer idx = buffer(byFirst.size() * 10);
        for (Map.Entry<Character, List<String>> group : byFirst.entrySet()) {
            idx.putChar(group.getKey()).putInt(tab.size());
            for (String s : group.getValue()) {
                ByteBuffer b = buffer(s.length() * 2 + 2);
                for (char c : s.toCharArray()) b.putChar(encodeChar(c));
                tab.write(b.array());
            }
            idx.putInt(tab.size());
        }
        Files.write(out.resolve("phrases_sug.tab"), tab.toByteArray());
        Files.write(out.resolve("phrases_sug.idx"), idx.array());
    }

    static void writeMap(Path source, Path target) throws IOException {
        StringBuilder text = new StringBuilder("\uFEFF");
        for (String line : Files.readAllLines(source, StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) continue;
            for (String pair : line.trim().split("\\s+")) if (pair.length() == 2) text.append(pair);
        }
        Files.write(target, text.toString().getBytes(StandardCharsets.UTF_16LE));
    }
}
