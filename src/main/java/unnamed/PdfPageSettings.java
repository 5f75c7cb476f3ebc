/*
 * Mutable holder for PDF page options. Every field is a boxed type, so null means a value was
 * never set; reset puts all of them back to null.
 */
package unnamed;

public class PdfPageSettings {

    public PdfPageSize pageSize;
    public Integer rotation,quality;
    public Float scale,marginTop,marginBottom,marginLeft;
    public Boolean autoRotate;

    public PdfPageSettings() {

    }

    /**
     * Clears all eight fields, including marginLeft, so the object returns to its state just after
     * construction.
     */
    public void reset() {
        pageSize = null;
        autoRotate =null;
        scale=null;
        marginTop= null;
        marginBottom= null;
        marginLeft= null;
        rotation=null;
        quality=null;
    }

    public Integer getRotation(){return this.rotation;}

    public Float getScale(){return this.scale;}

    public Float getMarginTop() {
        return this.marginTop;
    }

    public Float getMarginBottom() {
        return this.marginBottom;
    }

    public PdfPageSize getPageSize() {
        return pageSize;
    }

    public Integer getQuality(){return this.quality;}

    public Boolean isAutoRotate() {
        return autoRotate;
    }
    public void setRotation(Integer val){
        this.rotation=val;
    }

    /**
     * This and the other primitive setters autobox their argument, so they can never store null;
     * only reset can clear a value.
     */
    public void setScale(float val) {
        this.scale = val;
    }

    public void setMarginTop(float val) {
        this.marginTop = val;
    }

    public void setMarginBottom(float val) {
        this.marginBottom = val;
    }

    public void setAutoRotate(boolean val) {
        autoRotate = val;
    }

    public void setPageSize(PdfPageSize val) {
        pageSize = val;
    }

    public void setQuality(int val) {this.quality=val;}
}
