/*
 * Splits the vowel signs ো and ৌ into a leading ে glyph plus a second component glyph, then runs
 * the inherited GlyphFilter processing on the result. Replacement glyphs come first from an
 * override map keyed by the one-character string, and otherwise are built from a metrics array
 * keyed by code point.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A filter for substituting glyphs in Bengali text, specifically dealing with
 * the decomposition of certain vowel signs.
 *
 * This class extends {@link GlyphFilter} and replaces the two-part vowel signs
 * with their two component glyphs.
 */
public class GlyphSubstitutionFilter extends GlyphFilter {

    public static final String[] replacementMarks =  new String[] {"ি", "ে", "ৈ"};
    public final Map<Integer,  int[]> glyphMetrics;
    public final Map<String, Glyph> glyphOverrides;

    public GlyphSubstitutionFilter(Map<Integer, int[]> glyphMetrics, Map<String, Glyph> glyphOverrides) {
        this.glyphMetrics = glyphMetrics;
        this.glyphOverrides = glyphOverrides;
    }

    @Override
    public void process(List<Glyph> glyphs) {
        for (int i = 0; i < glyphs.size(); i++) {
            Glyph glyph = glyphs.get(i);
            int secondComponent = 0;

            if(glyph.character.equals("ো")) {
                // 2494 is U+09BE and 2519 is U+09D7, used as the second glyph of the pair.
                secondComponent = 2494;
            } else if(glyph.character.equals("ৌ")) {
                secondComponent = 2519;
            } else {
                continue;
            }

            // The list grows by one, so the next pass lands on the inserted second component,
            // which matches neither case, and each sign is split once; for example, [ো, ক] becomes
            // [ে, U+09BE, ক].
            replaceWithPair(i, glyphs, 'ে', (char) secondComponent);
        }

        super.process(glyphs);
    }

    @Override
    public List<String> getMarks() {
        return Arrays.asList(replacementMarks);
    }

    public final Glyph getGlyph(char c) {
        Glyph glyph = glyphOverrides.get(String.valueOf(c));
        if (glyph != null) {
            return glyph;
        }
        // A character with neither an override nor a metrics entry makes this throw
        // NullPointerException.
        int[] metrics = glyphMetrics.get((int) c);
        return new Glyph(metrics[0], metrics[1], String.valueOf(c));
    }

    public final void replaceWithPair(int i, List<Glyph> glyphs, char c1, char c2) {
        Glyph first = getGlyph(c1);
        Glyph second = getGlyph(c2);

        glyphs.set(i, first);
        glyphs.add(i + 1, second);
    }
}
