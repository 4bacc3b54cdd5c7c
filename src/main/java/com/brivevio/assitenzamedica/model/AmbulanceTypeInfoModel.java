package com.brivevio.assitenzamedica.model;

/**
 * One row of the ambulance type info dialog. type is 1 for the type being listed, 0 otherwise.
 */
public class AmbulanceTypeInfoModel {

    private int type;
    private String typeName;
    private String typeDetail;

    public AmbulanceTypeInfoModel(int type, String typeName, String typeDetail) {
        this.type = type;
        this.typeName = typeName;
        this.typeDetail = typeDetail;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeDetail() {
        return typeDetail;
    }
}
