package unnamed;

/**
 * 字符集
 */
public class FontSetting implements Comparable<FontSetting> {

    public FontData font;

    /**
     * 字符大小
     */
    public float size;

    /**
     * 字符放大因子
     */
    public float scale = 1;

    public FontSetting(FontData font, float size) {
        this.size = size;
        this.font = font;
    }

    /**
     * 获取默认字符集
     */
    public static FontSetting createDefault() {
        try {
            FontData defaultFont = FontData.createFont("Helvetica", "Cp1252", false);
            return new FontSetting(defaultFont, 12);
        } catch (Exception e) {
            throw new WrappedException(e);
        }
    }

    /**
     * Compares the font and then the font size. Returns 0 when both match,
     * -1 for null, -1 or 1 for another font (ordered by identity hash) and
     * -2 or 2 for another size.
     *
     * @param fontSetting the FontSetting instance to compare.
     */
    @Override
    public int compareTo(FontSetting fontSetting) {
        if (fontSetting == null)
            return -1;
        try {

            if (font != fontSetting.font) {
                return System.identityHashCode(font) < System.identityHashCode(fontSetting.font) ? -1 : 1;
            }

            // Compare the Font Size
            float thisFontSize = this.getSize();
            float specifiedFontSize = fontSetting.getSize();
            if (thisFontSize != specifiedFontSize) {
                return thisFontSize < specifiedFontSize ? -2 : 2;
            }
            // Both objects are equal
            return 0;

        } catch (ClassCastException ex) {
            return -2;
        }

    }

    /**
     * 获取字符集
     */
    public FontData getFont() {
        return font;
    }


    /**
     * 获取字符放大因子
     */
    public float getScale() {
        return scale;
    }

    /**
     * 设置字符放大因子
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * 获取字符大小
     */
    public float getSize() {
        return size;
    }


    /**
     * 获取空格字符宽度
     */
    public float getSpaceWidth() {
        // This returns the width of the space character (code 32) at the current size and scale.
        return getWidth(32);
    }

    /**
     * 获取字符宽度
     */
    public float getWidth(int charCode) {
        // The width is the font metric at this size multiplied by the scale factor. For example, 5
        // × 1.5 gives 7.5.
        return (font.getCharWidth(charCode, size) * scale);
    }

    /**
     * 获取字符串宽度
     */
    public float getStringWidth(String c) {
        return (font.getTextWidth(c, size) * scale);
    }
}
