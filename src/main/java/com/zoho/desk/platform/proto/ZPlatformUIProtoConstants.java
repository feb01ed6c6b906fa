/*
 * Defines four enums: font weight, segment type, screen type and UI state, each mapping a wire
 * number to a constant and back. All four follow one pattern for the protobuf lite runtime.
 * forNumber turns an int into a constant or null, and the value map and the verifier both delegate
 * to it. getNumber returns the stored number for every constant except UNRECOGNIZED, which
 * forNumber never returns.
 */
package com.zoho.desk.platform.proto;

import com.google.protobuf.Internal;

public final class ZPlatformUIProtoConstants {

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Nine weights numbered 0 through 8 in declaration order, plus UNRECOGNIZED at -1.
     */
    public enum ZPFontWeightType
            implements Internal.EnumLite {
        ultraLight(0),
        thin(1),
        light(2),
        regular(3),
        medium(4),
        semibold(5),
        bold(6),
        heavy(7),
        black(8),
        /**
         * Placeholder for a number outside 0–8; its -1 is only stored, getNumber refuses to give
         * it out, and forNumber(-1) yields null rather than this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Int aliases equal to each constant's number; being compile-time constants, they can
         * serve as case labels in a switch on a raw int, where the enum constants cannot.
         */
        public static final int black_VALUE = 8;
        public static final int bold_VALUE = 6;
        public static final int heavy_VALUE = 7;
        public static final int light_VALUE = 2;
        public static final int medium_VALUE = 4;
        public static final int regular_VALUE = 3;
        public static final int semibold_VALUE = 5;
        public static final int thin_VALUE = 1;
        public static final int ultraLight_VALUE = 0;


        /**
         * Set once in the constructor; being public, it can be read directly even on UNRECOGNIZED,
         * where it holds -1 and getNumber throws.
         */
        public final int number;

        private ZPFontWeightType(int value) {
            this.number = value;
        }

        /**
         * Int overload beside the implicit valueOf(String); it only forwards to forNumber, so
         * unknown numbers give null here too.
         */
        @Deprecated
        public static ZPFontWeightType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ZPFontWeightType forNumber(int value) {
            // Example: 5 returns semibold and 8 returns black, while 9, -1 or any other number
            // reaches default and returns null, which callers must handle.
            switch (value) {
                case 0:
                    return ultraLight;
                case 1:
                    return thin;
                case 2:
                    return light;
                case 3:
                    return regular;
                case 4:
                    return medium;
                case 5:
                    return semibold;
                case 6:
                    return bold;
                case 7:
                    return heavy;
                case 8:
                    return black;
                default:
                    return null;
            }
        }

        /**
         * Hands valueMap to the protobuf runtime so it can turn a parsed number into a constant.
         */
        public static Internal.EnumLiteMap<ZPFontWeightType>
        internalGetValueMap() {
            return valueMap;
        }

        /**
         * One stateless instance shared by all callers; findValueByNumber adds nothing beyond
         * forNumber, so unknown numbers map to null.
         */
        public static final Internal.EnumLiteMap<
                ZPFontWeightType> valueMap =
                new Internal.EnumLiteMap<ZPFontWeightType>() {
                    @Override
                    public ZPFontWeightType findValueByNumber(int number) {
                        return ZPFontWeightType.forNumber(number);
                    }
                };

        /**
         * Returns the singleton verifier, which accepts exactly the numbers forNumber knows.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPFontWeightType.ZPFontWeightTypeVerifier.INSTANCE;
        }

        public static final class ZPFontWeightTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE =
                    new ZPFontWeightType.ZPFontWeightTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                // isInRange(4) is true and isInRange(9) is false, since the test is only whether
                // forNumber finds a constant.
                return ZPFontWeightType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for one throws
            // IllegalArgumentException rather than handing out -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Twelve segment kinds numbered 0 through 11, plus UNRECOGNIZED at -1.
     */
    public enum ZPSegmentType
            implements Internal.EnumLite {
        topNavigationBar(0),
        bottomNavigationBar(1),
        listHeader(2),
        listFooter(3),
        sectionHeader(4),
        sectionFooter(5),
        listItem(6),
        container(7),
        search(8),
        keyboardAccessoryView(9),
        collapsingHeader(10),
        floatingHeader(11),
        UNRECOGNIZED(-1),
        ;

        /**
         * Aliases are listed alphabetically, not by number; each must equal both the number its
         * constant is built with and the matching case in forNumber.
         */
        public static final int bottomNavigationBar_VALUE = 1;
        public static final int collapsingHeader_VALUE = 10;
        public static final int container_VALUE = 7;
        public static final int floatingHeader_VALUE = 11;
        public static final int keyboardAccessoryView_VALUE = 9;
        public static final int listFooter_VALUE = 3;
        public static final int listHeader_VALUE = 2;
        public static final int listItem_VALUE = 6;
        public static final int search_VALUE = 8;
        public static final int sectionFooter_VALUE = 5;
        public static final int sectionHeader_VALUE = 4;
        public static final int topNavigationBar_VALUE = 0;


        public final int number;

        private ZPSegmentType(int value) {
            this.number = value;
        }

        @Deprecated
        public static ZPSegmentType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ZPSegmentType forNumber(int value) {
            // Example: 10 returns collapsingHeader and 11 returns floatingHeader; 12 or any
            // negative number returns null. A new segment needs its constant, its _VALUE alias and
            // a case here, or forNumber, the value map and the verifier will all reject its
            // number.
            switch (value) {
                case 0:
                    return topNavigationBar;
                case 1:
                    return bottomNavigationBar;
                case 2:
                    return listHeader;
                case 3:
                    return listFooter;
                case 4:
                    return sectionHeader;
                case 5:
                    return sectionFooter;
                case 6:
                    return listItem;
                case 7:
                    return container;
                case 8:
                    return search;
                case 9:
                    return keyboardAccessoryView;
                case 10:
                    return collapsingHeader;
                case 11:
                    return floatingHeader;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ZPSegmentType>
        internalGetValueMap() {
            return valueMap;
        }

        /**
         * Anonymous, stateless instance created once when the enum class initializes.
         */
        public static final Internal.EnumLiteMap<
                ZPSegmentType> valueMap =
                new Internal.EnumLiteMap<ZPSegmentType>() {
                    @Override
                    public ZPSegmentType findValueByNumber(int number) {
                        return ZPSegmentType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPSegmentType.ZPSegmentTypeVerifier.INSTANCE;
        }

        public static final class ZPSegmentTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE =
                    new ZPSegmentType.ZPSegmentTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                // In effect the accepted range is 0 through 11, because only those numbers have
                // cases in forNumber.
                return ZPSegmentType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            // Same guard as the other enums: getNumber on UNRECOGNIZED throws instead of returning
            // -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Seventeen screen kinds numbered 0 through 16, plus UNRECOGNIZED at -1.
     */
    public enum ZPScreenType
            implements Internal.EnumLite {
        list(0),
        grid(1),
        detail(2),
        reply(3),
        editList(4),
        chat(5),
        actionSheet(6),
        alert(7),
        imagePicker(8),
        documentPicker(9),
        liveCameraPicker(10),
        liveVideoPicker(11),
        shareActivityPicker(12),
        audioPreview(13),
        videoPreview(14),
        imagePreview(15),
        documentPreview(16),
        UNRECOGNIZED(-1),
        ;

        /**
         * Alphabetical int aliases; for example, grid_VALUE is 1 because grid is built with 1 and
         * forNumber(1) returns grid.
         */
        public static final int actionSheet_VALUE = 6;
        public static final int alert_VALUE = 7;
        public static final int audioPreview_VALUE = 13;
        public static final int chat_VALUE = 5;
        public static final int detail_VALUE = 2;
        public static final int documentPicker_VALUE = 9;
        public static final int documentPreview_VALUE = 16;
        public static final int editList_VALUE = 4;
        public static final int grid_VALUE = 1;
        public static final int imagePicker_VALUE = 8;
        public static final int imagePreview_VALUE = 15;
        public static final int list_VALUE = 0;
        public static final int liveCameraPicker_VALUE = 10;
        public static final int liveVideoPicker_VALUE = 11;
        public static final int reply_VALUE = 3;
        public static final int shareActivityPicker_VALUE = 12;
        public static final int videoPreview_VALUE = 14;


        public final int number;

        /**
         * Enum constructors are private, so only the constants above can create instances.
         */
        private ZPScreenType(int value) {
            this.number = value;
        }

        /**
         * Deprecated int lookup giving the same result as forNumber, including null for unknown
         * numbers.
         */
        @Deprecated
        public static ZPScreenType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ZPScreenType forNumber(int value) {
            // Example: 0 returns list, 12 returns shareActivityPicker and 16 returns
            // documentPreview; 17 and above, and every negative number, return null.
            switch (value) {
                case 0:
                    return list;
                case 1:
                    return grid;
                case 2:
                    return detail;
                case 3:
                    return reply;
                case 4:
                    return editList;
                case 5:
                    return chat;
                case 6:
                    return actionSheet;
                case 7:
                    return alert;
                case 8:
                    return imagePicker;
                case 9:
                    return documentPicker;
                case 10:
                    return liveCameraPicker;
                case 11:
                    return liveVideoPicker;
                case 12:
                    return shareActivityPicker;
                case 13:
                    return audioPreview;
                case 14:
                    return videoPreview;
                case 15:
                    return imagePreview;
                case 16:
                    return documentPreview;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ZPScreenType>
        internalGetValueMap() {
            return valueMap;
        }

        /**
         * Lookup table the runtime uses for this enum; it keeps no state of its own and delegates
         * to forNumber.
         */
        public static final Internal.EnumLiteMap<
                ZPScreenType> valueMap =
                new Internal.EnumLiteMap<ZPScreenType>() {
                    @Override
                    public ZPScreenType findValueByNumber(int number) {
                        return ZPScreenType.forNumber(number);
                    }
                };

        /**
         * Supplies the shared verifier; no new instance is created per call.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPScreenType.ZPScreenTypeVerifier.INSTANCE;
        }

        public static final class ZPScreenTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE =
                    new ZPScreenType.ZPScreenTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                // Example: isInRange(16) is true and isInRange(17) is false.
                return ZPScreenType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            // Rejects UNRECOGNIZED, whose stored -1 is not a number any screen kind is built with.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Five display states numbered 0 through 4, plus UNRECOGNIZED at -1.
     */
    public enum ZPUIStateType
            implements Internal.EnumLite {
        noData(0),
        dataError(1),
        networkError(2),
        load(3),
        custom(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * Each alias mirrors one constant's number; noData_VALUE and custom_VALUE bound the range
         * at 0 and 4.
         */
        public static final int custom_VALUE = 4;
        public static final int dataError_VALUE = 1;
        public static final int load_VALUE = 3;
        public static final int networkError_VALUE = 2;
        public static final int noData_VALUE = 0;


        public final int number;

        private ZPUIStateType(int value) {
            this.number = value;
        }

        @Deprecated
        public static ZPUIStateType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ZPUIStateType forNumber(int value) {
            // Example: 3 returns load and 4 returns custom; 5 or any negative number returns null.
            switch (value) {
                case 0:
                    return noData;
                case 1:
                    return dataError;
                case 2:
                    return networkError;
                case 3:
                    return load;
                case 4:
                    return custom;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ZPUIStateType>
        internalGetValueMap() {
            return valueMap;
        }

        /**
         * Shared, stateless instance; findValueByNumber returns null for any number forNumber does
         * not map.
         */
        public static final Internal.EnumLiteMap<
                ZPUIStateType> valueMap =
                new Internal.EnumLiteMap<ZPUIStateType>() {
                    @Override
                    public ZPUIStateType findValueByNumber(int number) {
                        return ZPUIStateType.forNumber(number);
                    }
                };

        /**
         * Returns the single verifier instance for this enum.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPUIStateType.ZPUIStateTypeVerifier.INSTANCE;
        }

        public static final class ZPUIStateTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE =
                    new ZPUIStateType.ZPUIStateTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                // True for 0 through 4 and false for every other number, since only those have
                // cases in forNumber.
                return ZPUIStateType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            // As in the other enums, UNRECOGNIZED has no number to give, so this throws
            // IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

}
