/*
 * Turns Escher shape container records into shape objects, recursing through group containers.
 * createShape sends group containers to createGroup and all others to createSimpleShape;
 * createGroup builds the group from its first child record, then calls createShape on each later
 * child with the group as parent. A null parent marks a top-level shape, which is positioned by a
 * client anchor record, while nested shapes use a child anchor record. Either builder may return
 * null for records it does not turn into a shape.
 */
package unnamed;

import com.viewer.office.fc.ddf.EscherChildAnchorRecord;
import com.viewer.office.fc.ddf.EscherClientAnchorRecord;
import com.viewer.office.fc.ddf.EscherClientDataRecord;
import com.viewer.office.fc.ddf.EscherContainerRecord;
import com.viewer.office.fc.ddf.EscherOptRecord;
import com.viewer.office.fc.ddf.EscherPropertyFactory;
import com.viewer.office.fc.ddf.EscherRecord;
import com.viewer.office.fc.ddf.EscherSimpleProperty;
import com.viewer.office.fc.ddf.EscherSpRecord;
import com.viewer.office.fc.ddf.EscherSpgrRecord;
import com.viewer.office.fc.hssf.record.ObjRecord;
import com.viewer.office.fc.hssf.record.Record;

import java.util.List;
import java.util.Map;

public final class ShapeBuilder {

    public static ShapeFactory createShape(RenderContext renderContext, Map<EscherRecord, Record> shapeToObj, EscherContainerRecord spContainer,
                                      ShapeFactory parentShape) {
        int type = spContainer.getRecordId();
        // -4093 is the id of a group container
        if (type == -4093) {
            return createGroup(renderContext, shapeToObj, spContainer, parentShape);
        } else {
            return createSimpleShape(renderContext, shapeToObj, spContainer, parentShape);
        }
    }


    public static GroupShape createGroup(RenderContext renderContext, Map<EscherRecord, Record> shapeToObj, EscherContainerRecord spContainer,
                                          ShapeFactory parent) {
        List<EscherRecord> spContainerChildren = spContainer.getChildRecords();
        int shapeCount = spContainerChildren.size();
        GroupShape groupShape = null;
        // A container with no children builds nothing, and null is returned.
        if (shapeCount > 0) {
            // The first child describes the group itself; the remaining children are its members.
            EscherContainerRecord parentRecord = (EscherContainerRecord) spContainerChildren.get(0);

            ShapeAnchor anchor;
            if (parent == null) {
                EscherClientAnchorRecord clientAnchor = (EscherClientAnchorRecord) RecordUtil.getChild(parentRecord, -4080);
                // A client anchor is used only when col1 is at most 255 and row2 at most 65535;
                // when it is out of range or absent, the anchor falls back to EmptyAnchor below.
                if(clientAnchor != null && clientAnchor.getCol1() <= 255 && clientAnchor.getRow2() <= 65535){
                    anchor = ShapeFactory.createClientAnchor(clientAnchor);
                }else {
                    anchor = null;
                }
            } else {
                EscherChildAnchorRecord childAnchor = (EscherChildAnchorRecord) RecordUtil.getChild(parentRecord, -4081);
                if (childAnchor != null) {
                    anchor = ShapeFactory.createChildAnchor(childAnchor);
                } else {
                    anchor = null;
                }
            }
            if(anchor == null){
                anchor = new EmptyAnchor();
            }
            EscherRecord obj = RecordUtil.getChild(parentRecord, -3806);
            if (obj != null) {
                EscherPropertyFactory f = new EscherPropertyFactory();
                // Only the first property parsed from the child record with id -3806 is examined.
                EscherSimpleProperty prop = (EscherSimpleProperty) f.createProperties(obj.serialize(), 8, obj.getInstance()).get(0);
                // A group whose first property is 927 with value 1 is not built, and null is
                // returned.
                if (prop.getPropertyNumber() != 927 || (prop.getPropertyNumber() == 927 && prop.getPropertyValue() != 1)) {
                    groupShape = new GroupShape(parentRecord, parent, anchor);
                }
            } else {
                groupShape = new GroupShape(parentRecord, parent, anchor);
            }
            if (groupShape == null) {
                return null;
            }

            // When the group has a child record with id -4087, its rectangle is passed to
            // setCoordinates.
            EscherSpgrRecord spgr = (EscherSpgrRecord) RecordUtil.getChild(parentRecord, -4087);
            if (spgr != null) {
                groupShape.setCoordinates(spgr.getRectX1(), spgr.getRectY1(), spgr.getRectX2(), spgr.getRectY2());
            }

            for (int i = 1; i < spContainerChildren.size(); i++) {
                parentRecord = (EscherContainerRecord) spContainerChildren.get(i);
                // Members get groupShape as their parent, so they read child anchors, and nested
                // groups recurse.
                ShapeFactory child = ShapeBuilder.createShape(renderContext, shapeToObj, parentRecord, groupShape);
                groupShape.addChild(child);
            }
        }
        return groupShape;
    }


    public static ShapeFactory createSimpleShape(RenderContext renderContext, Map<EscherRecord, Record> shapeToObj,
                                                  EscherContainerRecord escherContainer, ShapeFactory parent) {

        ShapeFactory shape = null;
        ShapeAnchor anchor;
        // Unlike createGroup, a missing or out-of-range anchor stays null here and is handed to
        // the shape as null.
        if(parent== null){
            EscherClientAnchorRecord clientAnchor = (EscherClientAnchorRecord) RecordUtil.getChild(escherContainer, -4080);
            if(clientAnchor != null && clientAnchor.getCol1() <= 255 && clientAnchor.getRow2() <= 65535){
                anchor = ShapeFactory.createClientAnchor(clientAnchor);
            }else {
                anchor = null;
            }
        }else {
            EscherChildAnchorRecord childAnchor = (EscherChildAnchorRecord) RecordUtil.getChild(escherContainer, -4081);
            if (childAnchor != null) {
                anchor = ShapeFactory.createChildAnchor(childAnchor);
            } else {
                anchor = null;
            }
        }

        EscherSpRecord sp = (EscherSpRecord) escherContainer.getChildById((short) -4086);
        // Without a child record with id -4086 the container yields null.
        if (sp == null) {
            return null;
        }
        // The shape type is the options value shifted right by 4; for example, options 0x0CA2 give
        // 0xCA, which is 202.
        int type = sp.getOptions() >> 4;
        switch (type) {
            case 0:
            case 100:
                return new BlankShape(renderContext, escherContainer, parent, anchor, type);
            case 201:
                return new PictureShape(renderContext, escherContainer, parent, anchor);
            case 202:
                // With object records present, type 202 becomes a TextShape only when its
                // client-data record maps to an ObjRecord whose first sub-record is an
                // ObjectDataSubRecord with an object type other than 25; every other outcome
                // returns null.
                if(shapeToObj != null && shapeToObj.size() > 0){
                    EscherClientDataRecord clientData = (EscherClientDataRecord) RecordUtil.getChild(escherContainer, -4079);
                    Record obj = shapeToObj.get(clientData);
                    if (obj instanceof ObjRecord) {
                        ObjRecord objRecord = (ObjRecord) obj;
                        if (objRecord.getSubRecords().get(0) instanceof ObjectDataSubRecord) {
                            ObjectDataSubRecord subRecord = (ObjectDataSubRecord) objRecord.getSubRecords().get(0);
                            if (subRecord.getObjectType() != 25) {
                                return new TextShape(renderContext, escherContainer, parent, anchor, type);
                            }
                        }
                    }
                    return null;
                }
                // without object records this type is built like type 75
            case 75:
                // Property 260 of the options record, when present, sets the picture index of the
                // OptionsShape.
                EscherOptRecord escherOptRecord = (EscherOptRecord) RecordUtil.getChild(escherContainer, -4085);
                EscherSimpleProperty prop = (EscherSimpleProperty) escherOptRecord.lookup(260);
                OptionsShape optionsShape = new OptionsShape(renderContext, escherContainer, parent, anchor, escherOptRecord);
                if (prop != null) {
                    optionsShape.setPictureIndex(prop.getPropertyValue());
                }
                shape = optionsShape;
                break;
            case 20:
            case 32:
            case 33:
            case 34:
            case 38:
                // These five types all build a LineShape that keeps the type value.
                shape = new LineShape(renderContext, escherContainer, parent, anchor, type);
                break;
            default:
                // Any other type builds a TextShape that then processes the whole container,
                // unlike the TextShape for type 202, which is returned without this step.
                shape = new TextShape(renderContext, escherContainer, parent, anchor, type);
                ((TextShape) shape).processRecord(escherContainer);

        }
        return shape;
    }
}
