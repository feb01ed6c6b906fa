/*
 * Describes one ticket form field: names and labels, type, default value, tooltip, length and
 * decimal limits, allowed values, dependency mappings, a status mapping, and boolean flags for
 * custom, mandatory, nested, PHI, read-only and hidden states. allowedValues, the dependency map
 * and statusMapping start as empty containers, so their getters return non-null until the field is
 * replaced. Every other object field starts null. StatusMapping is a nested pair of a name and a
 * mapping value.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketField {

    private String id;
    private String apiName;
    private String name;
    private String displayLabel;
    private String type;
    private String defaultValue;
    private String toolTip;
    private String toolTipType;
    /**
     * A primitive int, so it reads 0 when unset, and that cannot be told apart from an explicit
     * zero limit.
     */
    private int maxLength;
    /**
     * Unlike maxLength, this is text: Integer.parseInt("2") gives 2, and a null value throws
     * NumberFormatException.
     */
    private String decimalPlaces;
    /**
     * Starts empty rather than null, so iterating needs no null check unless
     * setAllowedValues(null) is called. The getter returns this same list, so adding to it changes
     * the field.
     */
    private ArrayList<String> allowedValues = new ArrayList<>();
    /**
     * A two-level map from string keys to string lists. A lookup such as get("a").get("b") throws
     * NullPointerException when "a" is absent, because the outer get returns null before the inner
     * one runs.
     */
    private HashMap<String, HashMap<String, ArrayList<String>>> dependancyMappingResponseMap = new HashMap<>();
    private boolean isCustomField;
    private boolean isMandatory;
    private boolean isNested;
    /**
     * With accessors named isPHI and setPHI, bean-style tools name the property PHI, because a
     * name that starts with two capitals keeps its case.
     */
    private boolean isPHI;
    private boolean isReadOnly;
    /**
     * fieldHidden and sectionHidden are independent flags, both false until set, so a field can
     * read visible while its section reads hidden.
     */
    private boolean fieldHidden;
    private boolean sectionHidden;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getToolTipType() {
        return toolTipType;
    }

    public void setToolTipType(String toolTipType) {
        this.toolTipType = toolTipType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(String decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public ArrayList<String> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(ArrayList<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

    public HashMap<String, HashMap<String, ArrayList<String>>> getDependancyMappingResponseMap() {
        return dependancyMappingResponseMap;
    }

    public void setDependancyMappingResponseMap(HashMap<String, HashMap<String, ArrayList<String>>> dependancyMappingResponseMap) {
        this.dependancyMappingResponseMap = dependancyMappingResponseMap;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public void setCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean isNested() {
        return isNested;
    }

    public void setNested(boolean isNested) {
        this.isNested = isNested;
    }

    public boolean isPHI() {
        return isPHI;
    }

    public void setPHI(boolean isPHI) {
        this.isPHI = isPHI;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public boolean isFieldHidden() {
        return fieldHidden;
    }

    public void setFieldHidden(boolean fieldHidden) {
        this.fieldHidden = fieldHidden;
    }

    public boolean isSectionHidden() {
        return sectionHidden;
    }

    public void setSectionHidden(boolean sectionHidden) {
        this.sectionHidden = sectionHidden;
    }

    /** For the status field: each status name and the state (open, on hold, closed) it stands for. */
    private ArrayList<StatusMapping> statusMapping = new ArrayList<>();

    public ArrayList<StatusMapping> getStatusMapping() {
        return statusMapping;
    }

    /**
     * Pairs a status name with its mapping value, both text that is read through getters only.
     */
    public static class StatusMapping {
        private String name;
        private String mappingValue;

        public String getName() {
            return name;
        }

        public String getMappingValue() {
            return mappingValue;
        }
    }
}
