/*
 * A tiling pattern that adds step sizes, a color space and an uncolored flag to BasePattern. Each
 * color-setting override calls checkColorsAllowed before the parent method, so on an uncolored
 * pattern the call throws before any color state changes, while on a colored one it acts like the
 * parent. duplicate builds a new pattern carrying the same settings.
 */
package unnamed;

public final class TilePattern extends BasePattern {
    public ColorSpace colorSpace;
    public float stepX;
    public float stepY;
    /**
     * Defaults to false; once true, every overridden color, gray, pattern, reset and transform
     * method here throws, and draw throws on targets that are not rasterized.
     */
    public boolean uncolored = false;

    /**
     * duplicate's new object runs this same constructor, so the copy gets its contentType from
     * here rather than from the source pattern.
     */
    public TilePattern() {
        this.contentType = 3;
    }

    @Override
    public void setPatternFill(TilePattern tilePattern) {
        // The check runs first, so a rejected call leaves the parent's state untouched; the other
        // overrides follow the same order.
        checkColorsAllowed();
        super.setPatternFill(tilePattern);
    }

    public float getStepX() {
        return this.stepX;
    }

    public float getStepY() {
        return this.stepY;
    }

    @Override
    public void setTintedPatternFill(TilePattern tilePattern, ColorSpace colorSpace, float tint) {
        checkColorsAllowed();
        super.setTintedPatternFill(tilePattern, colorSpace, tint);
    }

    public boolean isUncolored() {
        return this.uncolored;
    }

    @Override
    public void setPatternStroke(TilePattern tilePattern) {
        checkColorsAllowed();
        super.setPatternStroke(tilePattern);
    }

    @Override
    public void setTintedPatternStroke(TilePattern tilePattern, ColorSpace colorSpace, float tint) {
        checkColorsAllowed();
        super.setTintedPatternStroke(tilePattern, colorSpace, tint);
    }

    @Override
    public void setRgbFill(int red, int green, int blue) {
        checkColorsAllowed();
        super.setRgbFill(red, green, blue);
    }

    @Override
    public void setRgbStroke(int red, int green, int blue) {
        checkColorsAllowed();
        super.setRgbStroke(red, green, blue);
    }

    @Override
    public void resetFillColor() {
        checkColorsAllowed();
        super.resetFillColor();
    }

    @Override
    public void resetStrokeColor() {
        checkColorsAllowed();
        super.resetStrokeColor();
    }

    @Override
    public void resetFillGray() {
        checkColorsAllowed();
        super.resetFillGray();
    }

    @Override
    public void resetStrokeGray() {
        checkColorsAllowed();
        super.resetStrokeGray();
    }

    @Override
    public void setCmykFill(float c, float m, float y, float k) {
        checkColorsAllowed();
        super.setCmykFill(c, m, y, k);
    }

    @Override
    public void setCmykStroke(float c, float m, float y, float k) {
        checkColorsAllowed();
        super.setCmykStroke(c, m, y, k);
    }

    @Override
    public void setFillColor(ColorSpace colorSpace) {
        checkColorsAllowed();
        super.setFillColor(colorSpace);
    }

    @Override
    public void applyFillTransform(Transform transform, float tint) {
        checkColorsAllowed();
        super.applyFillTransform(transform, tint);
    }

    @Override
    public void setStrokeColor(ColorSpace colorSpace) {
        checkColorsAllowed();
        super.setStrokeColor(colorSpace);
    }

    @Override
    public void draw(RenderTarget graphicsContents, float a, float b, float c, float d, float e, float f) throws RenderException {
        // Checks uncolored patterns only on targets that are not rasterized, and since
        // checkColorsAllowed throws whenever uncolored is set, that case always fails. An
        // uncolored pattern on a target where isRasterized is false throws, while a rasterized
        // target or a colored pattern goes on to the parent draw.
        if (this.uncolored && !graphicsContents.isRasterized()) {
            checkColorsAllowed();
        }
        super.draw(graphicsContents, a, b, c, d, e, f);
    }

    /**
     * The copy takes writer, document, self reference, page resources, matrix and color space as
     * the same references, while bounds goes into a new PdfArray built from the original; step
     * sizes and the uncolored flag are copied as values.
     */
    @Override
    public AbstractPattern duplicate() {
        TilePattern tilePattern = new TilePattern();
        tilePattern.writer = this.writer;
        tilePattern.document = this.document;
        tilePattern.selfReference = this.selfReference;
        tilePattern.pageResources = this.pageResources;
        tilePattern.bounds = new PdfArray(this.bounds);
        tilePattern.stepX = this.stepX;
        tilePattern.stepY = this.stepY;
        tilePattern.matrix = this.matrix;
        tilePattern.uncolored = this.uncolored;
        tilePattern.colorSpace = this.colorSpace;
        return tilePattern;
    }

    @Override
    public void applyStrokeTransform(Transform transform, float tint) {
        checkColorsAllowed();
        super.applyStrokeTransform(transform, tint);
    }

    @Override
    public void setGrayFill(float gray) {
        checkColorsAllowed();
        super.setGrayFill(gray);
    }

    @Override
    public void setGrayStroke(float gray) {
        checkColorsAllowed();
        super.setGrayStroke(gray);
    }

    /**
     * Throws a RuntimeException whose text MessageHelper looks up from the message key; on a
     * colored pattern it returns with no effect.
     */
    public void checkColorsAllowed() {
        if (this.uncolored) {
            throw new RuntimeException(MessageHelper.getMessage("colors.are.not.allowed.in.uncolored.tile.patterns"));
        }
    }

    public ColorSpace getColorSpace() {
        return this.colorSpace;
    }

    /**
     * Makes a new Tile for index i, tied to this pattern, on each call.
     */
    public Tile getTileAt(int i) {
        return new Tile(this, i);
    }
}
