package com.zoho.desk.asap.api.response;

/** A community user's label: its name and how it is drawn (text and background colours, shape). */
public class ASAPUserLabel {

    private String name;
    private Preferences preferences;

    public String getName() {
        return name;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public static class Preferences {

        private String textColor;
        private String bgColor;
        private String shape;

        public String getTextColor() {
            return textColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getShape() {
            return shape;
        }
    }
}
