/*
 * Builds a PDF annotation dictionary by storing entries in itself. Its constructors make a text
 * annotation with title and contents, a link annotation with an action, or a bare one with an
 * optional rectangle, and createScreen ties a screen annotation to a media action. Appearance
 * setters write either the appearance dictionary or a lazily created appearance-characteristics
 * dictionary that they share. The page reference, id and resource map are each created on first
 * use and reused.
 */
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;

public class PdfPage extends CosStream implements PropertyStore {
    /**
     * Stays null until setAppearance records its first template while collecting is on.
     */
    public HashSet<AppearanceTemplate> templates;
    public boolean collectingTemplates = false;
    public boolean inheritable = true;
    public boolean finalized = false;
    public ElementId objectId;
    public CosWriter document;
    /**
     * Created by the document writer on the first getPageRef call, then reused so every caller
     * gets the same reference.
     */
    public CosName pageRef;
    public CosBoolean parentKey;
    /**
     * Starts at -1; getStructParentIndex returns it as is.
     */
    public int structParentIndex = -1;
    /**
     * Null until the first putResource, so getResource returns null for every name and
     * getResources returns null itself.
     */
    public HashMap<CosBoolean, CosObject> resourceMap;

    /**
     * Aliases for CosBoolean names used as highlight modes, appearance states and
     * additional-action triggers. Some share one value, e.g. HIGHLIGHT_NONE and APPEARANCE_NORMAL
     * are both NORMAL, and APPEARANCE_DOWN and AA_DOWN are both DOWN.
     */
    public static final CosBoolean HIGHLIGHT_NONE = CosBoolean.NORMAL;
    public static final CosBoolean HIGHLIGHT_INVERT = CosBoolean.ICON;
    public static final CosBoolean HIGHLIGHT_OUTLINE = CosBoolean.OUTLINE;
    public static final CosBoolean HIGHLIGHT_PUSH = CosBoolean.PAGE;
    public static final CosBoolean HIGHLIGHT_TOGGLE = CosBoolean.ANNOTATION_TITLE;
    public static final CosBoolean APPEARANCE_NORMAL = CosBoolean.NORMAL;
    public static final CosBoolean APPEARANCE_ROLLOVER = CosBoolean.ROTATION;
    public static final CosBoolean APPEARANCE_DOWN = CosBoolean.DOWN;
    public static final CosBoolean AA_ENTER = CosBoolean.ENTER;
    public static final CosBoolean AA_EXIT = CosBoolean.EXIT;
    public static final CosBoolean AA_DOWN = CosBoolean.DOWN;
    public static final CosBoolean AA_UP = CosBoolean.UP;
    public static final CosBoolean AA_FOCUS = CosBoolean.FOCUS;
    public static final CosBoolean AA_BLUR = CosBoolean.BLUR;
    public static final CosBoolean AA_JS_KEY = CosBoolean.KEYSTROKE;
    public static final CosBoolean AA_JS_FORMAT = CosBoolean.FLAGS;
    public static final CosBoolean AA_JS_CHANGE = CosBoolean.VALUE;
    public static final CosBoolean AA_JS_OTHER_CHANGE = CosBoolean.COLOR;

    @Override
    public boolean isInline() {
        return false;
    }
    public int getStructParentIndex() {
        return this.structParentIndex;
    }
    public CosName getPageRef() {
        if(this.pageRef == null)
            this.pageRef = this.document.createReference();

        return this.pageRef;
    }
    public HashSet<AppearanceTemplate> getTemplates() {
        return this.templates;
    }
    public boolean isInheritable() {
        return this.inheritable;
    }
    public boolean isCollectingTemplates() {
        return this.collectingTemplates;
    }
    public boolean isFinalized() {
        return this.finalized;
    }
    @Override
    public CosObject getResource(CosBoolean name) {
        if(this.resourceMap != null)
            return this.resourceMap.get(name);

        return null;
    }

    public CosStream getAppearanceCharacteristics() {
        // Creates and stores an empty dictionary when missing, so the border, background, icon,
        // caption, rotation and text-position setters all write into the same object.
        CosStream ret = (CosStream) this.get(CosBoolean.APPEARANCE_CHARACTERISTICS);
        if(ret == null) {
            ret = new CosStream();
            this.put(CosBoolean.APPEARANCE_CHARACTERISTICS, ret);
        }
        return ret;
    }
    public void setAppearance(CosBoolean state, AppearanceTemplate template) {
        CosStream appearance = (CosStream) this.get(CosBoolean.APPEARANCE);
        if(appearance == null) appearance = new CosStream();
        appearance.put(state, template.getReference());
        // Putting it back is needed when the dictionary was just created; for an existing one it
        // rewrites the same entry, keeping earlier states.
        this.put(CosBoolean.APPEARANCE, appearance);
        // Templates are recorded only while collecting is on; the set is created on first use.
        if(!this.collectingTemplates) return;
        if(this.templates == null)
            this.templates = new HashSet();

        this.templates.add(template);
    }
    /**
     * Picks the array form by ColorTypes type: 1 gives one gray value and 2 gives four CMYK
     * values. Types 3 to 5 throw, and any other type gives RGB components scaled from 0..255 to
     * 0..1.
     */
    public static PdfArray colorToArray(Color color) {
        PdfArray array = new PdfArray();
        switch (ColorTypes.getType(color)) {
            case 1:
                array.addItem(new CosNumber(((GrayColor)color).getGray()));
                break;
            case 2:
                CmykColor cmyk = (CmykColor)color;
                array.addItem(new CosNumber(cmyk.getCyan()));
                array.addItem(new CosNumber(cmyk.getMagenta()));
                array.addItem(new CosNumber(cmyk.getYellow()));
                array.addItem(new CosNumber(cmyk.getBlack()));
                break;
            case 3:
            case 4:
            case 5:
                throw new RuntimeException(Messages.get("separations.patterns.and.shadings.are.not.allowed.in.mk.dictionary"));
            default:
                // E.g. a red of 255 gives 1.0, and 128 gives about 0.502.
                array.addItem(new CosNumber((float)color.getRed() / 255));
                array.addItem(new CosNumber((float)color.getGreen() / 255));
                array.addItem(new CosNumber((float)color.getBlue() / 255));
                break;
        }

        return array;
    }

    public PdfPage(CosWriter document, float llx, float lly, float urx, float ury, CosString title, CosString contents) {
        this.document = document;
        this.put(CosBoolean.SUBTYPE, CosBoolean.TEXT);
        this.put(CosBoolean.ANNOTATION_TITLE, title);
        this.put(CosBoolean.RECT, new CosRectangle(llx, lly, urx, ury));
        this.put(CosBoolean.ANNOTATION_CONTENTS, contents);
    }
    
    public PdfPage(CosWriter document, float llx, float lly, float urx, float ury, Action action) {
        this.document = document;
        this.put(CosBoolean.SUBTYPE, CosBoolean.LINK);
        this.put(CosBoolean.RECT, new CosRectangle(llx, lly, urx, ury));
        this.put(CosBoolean.ACTION_ENTRY, action);
        // In PDF a border array of three zeros means no border is drawn.
        this.put(CosBoolean.BORDER_ARRAY, new BorderArray(0.0F, 0.0F, 0.0F));
        this.put(CosBoolean.COLOR, new CosColor(0, 0, 255));
    }

    public PdfPage(CosWriter document, Rectangle box) {
        this.document = document;
        // A null box leaves RECT unset.
        if(box != null) {
            this.put(CosBoolean.RECT, new CosRectangle(box));
        }
    }

    public void setBorderStyle(BorderStyle borderStyle) {
        this.put(CosBoolean.BORDER_STYLE, borderStyle);
    }
    public void setDefaultAppearance(ContentByte contentByte) {
        byte[] buf = contentByte.getBuffer().toByteArray();
        // Every line-feed byte (0x0A) becomes a space (0x20), so the default-appearance string is
        // stored on one line.
        for(int i = 0, len = buf.length; i < len; i++) {
            if(buf[i] == 0xA)
                buf[i] = 0x20;
        }
        this.put(CosBoolean.DEFAULT_APPEARANCE, new CosString(buf));
    }
    public void setFlags(int flags) {
        // Zero removes the entry instead of writing a zero value.
        if(flags == 0)
            this.remove(CosBoolean.FLAGS);
        else
            this.put(CosBoolean.FLAGS, new CosNumber(flags));
    }
    public void setBorderColor(Color color) {
        // A null color removes the entry; any other color goes through colorToArray, which throws
        // for types 3 to 5.
        if (color == null)
            this.getAppearanceCharacteristics().remove(CosBoolean.BORDER_COLOR);
        else
            this.getAppearanceCharacteristics().put(CosBoolean.BORDER_COLOR, PdfPage.colorToArray(color));
    }
    public void setBackgroundColor(Color color) {
        if(color == null)
            this.getAppearanceCharacteristics().remove(CosBoolean.BACKGROUND_COLOR);
        else {
            this.getAppearanceCharacteristics().put(CosBoolean.BACKGROUND_COLOR, PdfPage.colorToArray(color));
        }
    }
    @Override
    public void writeTo(CosWriter destination, OutputStream out) {
        // The compliance check runs before the base class writes anything.
        CosWriter.checkCompliance(destination, 13, this);
        super.writeTo(destination, out);
    }
    public void setIconFit(CosBoolean scaleWhen, CosBoolean scaleType, float leftoverLeft, float leftoverBottom, boolean fitBounds) {
        CosStream iconFit = new CosStream();
        // Values equal to ACTION_ENTRY or PAGE are left out, as are a false fitBounds and the
        // default leftovers. E.g. leftovers 0.5 and 0.0 are written as a two-number array. Any
        // earlier icon-fit entry is replaced.
        if(!scaleWhen.equals(CosBoolean.ACTION_ENTRY)) iconFit.put(CosBoolean.SCALE_WHEN, scaleWhen);
        if(!scaleType.equals(CosBoolean.PAGE)) iconFit.put(CosBoolean.SCALE_TYPE, scaleType);
        if(leftoverLeft != 0.5F || leftoverBottom != 0.5F) {                                                             // 0.5 for both values is the default and is left out.
            PdfArray array = new PdfArray(new CosNumber(leftoverLeft));
            array.addItem(new CosNumber(leftoverBottom));
            iconFit.put(CosBoolean.ACTION_ENTRY, array);
        }
        if(fitBounds)
            iconFit.put(CosBoolean.FIT_BOUNDS, BooleanObject.TRUE);
        this.getAppearanceCharacteristics().put(CosBoolean.ICON_FIT, iconFit);
    }

    public void setNormalCaption(String caption) {
        // UnicodeBig is Java's UTF-16 big-endian charset with a byte-order mark.
        this.getAppearanceCharacteristics().put(CosBoolean.NORMAL_CAPTION, new CosString(caption, "UnicodeBig"));
    }
    public void setNormalIcon(AppearanceTemplate icon) {
        this.getAppearanceCharacteristics().put(CosBoolean.ICON, icon.getReference());
    }
    public void setRotation(int rotation) {
        this.getAppearanceCharacteristics().put(CosBoolean.ROTATION, new CosNumber(rotation));
    }

    public void setTextPosition(int textPosition) {
        this.getAppearanceCharacteristics().put(CosBoolean.TEXT_POSITION, new CosNumber(textPosition));
    }
    
    public void transformRect(Transform transform) {
        CosRectangle rect;
        // Without a RECT entry nothing changes.
        PdfArray rectArray = this.getAsArray(CosBoolean.RECT);
        if (rectArray != null) {
            // Four numbers give a full rectangle; any other size is read from the first two
            // numbers, so the array needs at least two entries.
            if (rectArray.size() == 4) {
                rect = new CosRectangle(
                        rectArray.getNumericAt(0).floatValue(),
                        rectArray.getNumericAt(1).floatValue(),
                        rectArray.getNumericAt(2).floatValue(),
                        rectArray.getNumericAt(3).floatValue());
            } else {
                rect = new CosRectangle(rectArray.getNumericAt(0).floatValue(),
                        rectArray.getNumericAt(1).floatValue());
            }
            rect = rect.transform(transform);
            this.put(CosBoolean.RECT, rect);
        }
    }

    public static PdfPage createScreen(CosWriter creator, Rectangle rect, String mediaTitle, FileSpec fileSpec, String mimeType, boolean addAsAdditionalAction) {
        PdfPage page = creator.createAnnotation(rect, CosBoolean.SCREEN);
        page.put(CosBoolean.FLAGS, new CosNumber(4));
        page.put(CosBoolean.TYPE, CosBoolean.ANNOT);
        page.setPage();
        // getPageRef creates this annotation's reference if needed, so the media action can point
        // back to it. The action is added to the writer's body, and its reference is used below.
        CosName actionRef = creator.addToBody(Action.create(mediaTitle, fileSpec, mimeType, page.getPageRef())).getReference();
        // When requested, the same action reference is also stored in a new additional-actions
        // dictionary.
        if(addAsAdditionalAction) {
            CosStream additionalActions = new CosStream();
            additionalActions.put(new CosBoolean(""), actionRef);
            page.put(CosBoolean.ADDITIONAL_ACTIONS, additionalActions);
        }
        page.put(CosBoolean.ACTION_ENTRY, actionRef);
        return page;
    }

    public void setPage() {
        // Stores whatever page the writer reports as current at call time, so the call must happen
        // while that page is the intended one.
        put(CosBoolean.PAGE, this.document.getCurrentPage());
    }

    @Override
    public void setParentKey(CosBoolean parentKey) {
        this.parentKey = parentKey;
    }

    public void markFinalized() {
        this.finalized = true;
    }

    @Override
    public CosBoolean getParentKey() {
        return this.parentKey;
    }

    @Override
    public void setId(ElementId objectId) {
        this.objectId = objectId;
    }

    @Override
    public ElementId getId() {
        // The id is created on first read and reused afterwards.
        if(this.objectId == null) this.objectId = new ElementId();
        return this.objectId;
    }

    @Override
    public void putResource(CosBoolean name, CosObject content) {
        // The map is created on first use, and a repeated name replaces its earlier content.
        if(this.resourceMap == null) this.resourceMap = new HashMap();
        this.resourceMap.put(name, content);
    }

    @Override
    public HashMap<CosBoolean, CosObject> getResources() {
        return this.resourceMap;
    }
}
