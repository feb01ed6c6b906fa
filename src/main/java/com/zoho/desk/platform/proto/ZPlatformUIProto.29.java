package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ZPlatformUIProto {

    public interface ZPItemStyleOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getBgColorId();
        ByteString getBgColorIdBytes();
        ZPTextStyle getTextStyle();
        boolean hasTextStyle();
        boolean getIsHide();
        ZPScrollStyle getScrollStyle();
        boolean hasScrollStyle();
        ZPLineStyle getLineStyle();
        boolean hasLineStyle();
        int getSeparatorTypeValue();
        ZPItemStyle.ZPSeparatorType getSeparatorType();
        ZPChartStyle getChartStyle();
        boolean hasChartStyle();
        ZPMapAccessoryStyle getMapAccessoryStyle();
        boolean hasMapAccessoryStyle();
        ZPCheckBoxStyle getCheckBoxStyle();
        boolean hasCheckBoxStyle();
        ZPBorderStyle getBorderStyle();
        boolean hasBorderStyle();
        ZPShadowStyle getShadowStyle();
        boolean hasShadowStyle();
        ZPItemStyle.ZPItemCornerRadius getCornerRadius();
        boolean hasCornerRadius();
        ZPButtonStyle getButtonStyle();
        boolean hasButtonStyle();
        String getTintColorId();
        ByteString getTintColorIdBytes();
        ZPTabViewStyle getTabViewStyle();
        boolean hasTabViewStyle();
        ZPImageStyle getImageStyle();
        boolean hasImageStyle();
        ZPListStyle getListStyle();
        boolean hasListStyle();
        ZPPickerStyle getPickerStyle();
        boolean hasPickerStyle();
        ZPListSectionStyle getSectionStyle();
        boolean hasSectionStyle();
        ZPGradientStyle getGradientStyle();
        boolean hasGradientStyle();
        @Override
        com.google.protobuf.MessageLite getDefaultInstanceForType();
        @Override
        boolean isInitialized();
    }
    public static final class ZPItemStyle extends com.google.protobuf.GeneratedMessageLite<ZPItemStyle, ZPItemStyle.Builder> implements ZPItemStyleOrBuilder {
        private static volatile com.google.protobuf.Parser<ZPItemStyle> PARSER;
        public interface ZPItemCornerRadiusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
            boolean hasTopLeft();
            com.google.protobuf.FloatValue getTopLeft();
            boolean hasTopRight();
            com.google.protobuf.FloatValue getTopRight();
            boolean hasBottomLeft();
            com.google.protobuf.FloatValue getBottomLeft();
            boolean hasBottomRight();
            com.google.protobuf.FloatValue getBottomRight();
            boolean hasAll();
            com.google.protobuf.FloatValue getAll();
            @Override
            com.google.protobuf.MessageLite getDefaultInstanceForType();
            @Override
            boolean isInitialized();
        }
        public static final class ZPItemCornerRadius extends com.google.protobuf.GeneratedMessageLite<ZPItemCornerRadius, ZPItemCornerRadius.Builder> implements ZPItemCornerRadiusOrBuilder {
            public static final int ALL_FIELD_NUMBER = 1;
            public static final int TOPLEFT_FIELD_NUMBER = 2;
            public static final int TOPRIGHT_FIELD_NUMBER = 3;
            public static final int BOTTOMLEFT_FIELD_NUMBER = 4;
            public static final int BOTTOMRIGHT_FIELD_NUMBER = 5;
            private com.google.protobuf.FloatValue topLeft_;
            private com.google.protobuf.FloatValue topRight_;
            private com.google.protobuf.FloatValue bottomLeft_;
            private com.google.protobuf.FloatValue bottomRight_;
            private com.google.protobuf.FloatValue all_;
            private ZPItemCornerRadius() {
            }
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ZPItemCornerRadius, Builder> implements ZPItemCornerRadiusOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }
                @Override
                public boolean hasTopLeft() {
                    return instance.hasTopLeft();
                }
                @Override
                public com.google.protobuf.FloatValue getTopLeft() {
                    return instance.getTopLeft();
                }
                public Builder setTopLeft(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.setTopLeft(value);
                    return this;
                }
                public Builder setTopLeft(
                    com.google.protobuf.FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setTopLeft(builderForValue);
                    return this;
                }
                public Builder mergeTopLeft(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.mergeTopLeft(value);
                    return this;
                }
                public Builder clearTopLeft() {
                    copyOnWrite();
                    instance.clearTopLeft();
                    return this;
                }
                @Override
                public boolean hasTopRight() {
                    return instance.hasTopRight();
                }
                @Override
                public com.google.protobuf.FloatValue getTopRight() {
                    return instance.getTopRight();
                }
                public Builder setTopRight(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.setTopRight(value);
                    return this;
                }
                public Builder setTopRight(
                    com.google.protobuf.FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setTopRight(builderForValue);
                    return this;
                }
                public Builder mergeTopRight(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.mergeTopRight(value);
                    return this;
                }
                public Builder clearTopRight() {
                    copyOnWrite();
                    instance.clearTopRight();
                    return this;
                }
                @Override
                public boolean hasBottomLeft() {
                    return instance.hasBottomLeft();
                }
                @Override
                public com.google.protobuf.FloatValue getBottomLeft() {
                    return instance.getBottomLeft();
                }
                public Builder setBottomLeft(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.setBottomLeft(value);
                    return this;
                }
                public Builder setBottomLeft(
                    com.google.protobuf.FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setBottomLeft(builderForValue);
                    return this;
                }
                public Builder mergeBottomLeft(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.mergeBottomLeft(value);
                    return this;
                }
                public Builder clearBottomLeft() {
                    copyOnWrite();
                    instance.clearBottomLeft();
                    return this;
                }
                @Override
                public boolean hasBottomRight() {
                    return instance.hasBottomRight();
                }
                @Override
                public com.google.protobuf.FloatValue getBottomRight() {
                    return instance.getBottomRight();
                }
                public Builder setBottomRight(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.setBottomRight(value);
                    return this;
                }
                public Builder setBottomRight(
                    com.google.protobuf.FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setBottomRight(builderForValue);
                    return this;
                }
                public Builder mergeBottomRight(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.mergeBottomRight(value);
                    return this;
                }
                public Builder clearBottomRight() {
                    copyOnWrite();
                    instance.clearBottomRight();
                    return this;
                }
                @Override
                public boolean hasAll() {
                    return instance.hasAll();
                }
                @Override
                public com.google.protobuf.FloatValue getAll() {
                    return instance.getAll();
                }
                public Builder setAll(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.setAll(value);
                    return this;
                }
                public Builder setAll(
                    com.google.protobuf.FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setAll(builderForValue);
                    return this;
                }
                public Builder mergeAll(com.google.protobuf.FloatValue value) {
                    copyOnWrite();
                    instance.mergeAll(value);
                    return this;
                }
                public Builder clearAll() {
                    copyOnWrite();
                    instance.clearAll();
                    return this;
                }
            }
            @Override
            public final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ZPItemCornerRadius();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        // Field names in the order the encoded schema below refers to them.
                        Object[] objects = new Object[] {
                            "all_",
                            "topLeft_",
                            "topRight_",
                            "bottomLeft_",
                            "bottomRight_",
                        };
                        String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t" +
                            "\u0004\t\u0005\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ZPItemCornerRadius> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPItemCornerRadius.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                        new DefaultInstanceBasedParser<ZPItemCornerRadius>(
                                            DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }
            @Override
            public boolean hasTopLeft() {
                return topLeft_ != null;
            }
            @Override
            public com.google.protobuf.FloatValue getTopLeft() {
                return topLeft_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : topLeft_;
            }
            private void setTopLeft(com.google.protobuf.FloatValue value) {
                value.getClass();
                topLeft_ = value;
            }
            private void setTopLeft(com.google.protobuf.FloatValue.Builder builder) {
                topLeft_ = builder.build();
            }
            private void mergeTopLeft(com.google.protobuf.FloatValue value) {
                value.getClass();
                if (topLeft_ != null &&
                        topLeft_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
                    topLeft_ =
                        com.google.protobuf.FloatValue.newBuilder(topLeft_).mergeFrom(value).buildPartial();
                } else {
                    topLeft_ = value;
                }
            }
            private void clearTopLeft() {  topLeft_ = null;
            }
            @Override
            public boolean hasTopRight() {
                return topRight_ != null;
            }
            @Override
            public com.google.protobuf.FloatValue getTopRight() {
                return topRight_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : topRight_;
            }
            private void setTopRight(com.google.protobuf.FloatValue value) {
                value.getClass();
                topRight_ = value;
            }
            private void setTopRight(com.google.protobuf.FloatValue.Builder builder) {
                topRight_ = builder.build();
            }
            private void mergeTopRight(com.google.protobuf.FloatValue value) {
                value.getClass();
                if (topRight_ != null &&
                        topRight_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
                    topRight_ =
                        com.google.protobuf.FloatValue.newBuilder(topRight_).mergeFrom(value).buildPartial();
                } else {
                    topRight_ = value;
                }
            }
            private void clearTopRight() {  topRight_ = null;
            }
            @Override
            public boolean hasBottomLeft() {
                return bottomLeft_ != null;
            }
            @Override
            public com.google.protobuf.FloatValue getBottomLeft() {
                return bottomLeft_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : bottomLeft_;
            }
            private void setBottomLeft(com.google.protobuf.FloatValue value) {
                value.getClass();
                bottomLeft_ = value;
            }
            private void setBottomLeft(com.google.protobuf.FloatValue.Builder builder) {
                bottomLeft_ = builder.build();
            }
            private void mergeBottomLeft(com.google.protobuf.FloatValue value) {
                value.getClass();
                if (bottomLeft_ != null &&
                        bottomLeft_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
                    bottomLeft_ =
                        com.google.protobuf.FloatValue.newBuilder(bottomLeft_).mergeFrom(value).buildPartial();
                } else {
                    bottomLeft_ = value;
                }
            }
            private void clearBottomLeft() {  bottomLeft_ = null;
            }
            @Override
            public boolean hasBottomRight() {
                return bottomRight_ != null;
            }
            @Override
            public com.google.protobuf.FloatValue getBottomRight() {
                return bottomRight_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : bottomRight_;
            }
            private void setBottomRight(com.google.protobuf.FloatValue value) {
                value.getClass();
                bottomRight_ = value;
            }
            private void setBottomRight(com.google.protobuf.FloatValue.Builder builder) {
                bottomRight_ = builder.build();
            }
            private void mergeBottomRight(com.google.protobuf.FloatValue value) {
                value.getClass();
                if (bottomRight_ != null &&
                        bottomRight_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
                    bottomRight_ =
                        com.google.protobuf.FloatValue.newBuilder(bottomRight_).mergeFrom(value).buildPartial();
                } else {
                    bottomRight_ = value;
                }
            }
            private void clearBottomRight() {  bottomRight_ = null;
            }
            @Override
            public boolean hasAll() {
                return all_ != null;
            }
            @Override
            public com.google.protobuf.FloatValue getAll() {
                return all_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : all_;
            }
            private void setAll(com.google.protobuf.FloatValue value) {
                value.getClass();
                all_ = value;
            }
            private void setAll(com.google.protobuf.FloatValue.Builder builder) {
                all_ = builder.build();
            }
            private void mergeAll(com.google.protobuf.FloatValue value) {
                value.getClass();
                if (all_ != null &&
                        all_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
                    all_ =
                        com.google.protobuf.FloatValue.newBuilder(all_).mergeFrom(value).buildPartial();
                } else {
                    all_ = value;
                }
            }
            private void clearAll() {  all_ = null;
            }
            public static ZPItemCornerRadius parseFrom(
                    java.nio.ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static ZPItemCornerRadius parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPItemCornerRadius parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static ZPItemCornerRadius parseFrom(
                    ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPItemCornerRadius parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static ZPItemCornerRadius parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPItemCornerRadius parseFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static ZPItemCornerRadius parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ZPItemCornerRadius parseDelimitedFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static ZPItemCornerRadius parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ZPItemCornerRadius parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static ZPItemCornerRadius parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ZPItemCornerRadius prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static ZPItemCornerRadius getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
            private static final ZPItemCornerRadius DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new ZPItemCornerRadius();
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ZPItemCornerRadius.class, DEFAULT_INSTANCE);
            }
            private static volatile com.google.protobuf.Parser<ZPItemCornerRadius> PARSER;
            public static com.google.protobuf.Parser<ZPItemCornerRadius> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        public enum ZPSeparatorType
                implements com.google.protobuf.Internal.EnumLite {
            line(0),
            dot(1),
            space(2),
            dashed(3),
            UNRECOGNIZED(-1),
            ;
            public static final int line_VALUE = 0;
            public static final int dot_VALUE = 1;
            public static final int space_VALUE = 2;
            public static final int dashed_VALUE = 3;
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }
            @Deprecated
            public static ZPSeparatorType valueOf(int value) {
                return forNumber(value);
            }
            public static ZPSeparatorType forNumber(int value) {
                switch (value) {
                    case 0: return line;
                    case 1: return dot;
                    case 2: return space;
                    case 3: return dashed;
                    default: return null;
                }
            }
            public static com.google.protobuf.Internal.EnumLiteMap<ZPSeparatorType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            public static final com.google.protobuf.Internal.EnumLiteMap<
                    ZPSeparatorType> internalValueMap =
                      new com.google.protobuf.Internal.EnumLiteMap<ZPSeparatorType>() {
                        @Override
                        public ZPSeparatorType findValueByNumber(int number) {
                          return ZPSeparatorType.forNumber(number);
                        }
                      };
            public static com.google.protobuf.Internal.EnumVerifier
                    internalGetVerifier() {
                return ZPSeparatorTypeVerifier.INSTANCE;
            }
            public static final class ZPSeparatorTypeVerifier implements
                     com.google.protobuf.Internal.EnumVerifier {
                public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ZPSeparatorTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ZPSeparatorType.forNumber(number) != null;
                }
            };
            public final int value;
            private ZPSeparatorType(int value) {
                this.value = value;
            }
        }
    }

    public static final class ZPSegment extends com.google.protobuf.GeneratedMessageLite<ZPSegment, ZPSegment.Builder> implements ZPSegmentOrBuilder {
        public static final int SEGMENTTYPE_FIELD_NUMBER = 1;
        public static final int STYLE_FIELD_NUMBER = 2;
        public static final int SEGMENTSIZEATTRIBUTE_FIELD_NUMBER = 3;
        public static final int ACTIONS_FIELD_NUMBER = 4;
        public static final int PATTERNS_FIELD_NUMBER = 5;
        public static final int CONFIGURATION_FIELD_NUMBER = 6;
        public static final int INCLUDEPATTERN_ID_FIELD_NUMBER = 7;
        public static final int CONDITIONALSTYLE_UID_FIELD_NUMBER = 8;
        public static final int SEGMENTANIMATION_FIELD_NUMBER = 9;
        private static volatile com.google.protobuf.Parser<ZPSegment> PARSER;
        private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();
        private int segmentType_;
        private ZPSegmentConfiguration configuration_;
        private ZPSizeAttribute segmentSizeAttribute_;
        private ZPItemStyle style_;
        private com.google.protobuf.Internal.ProtobufList<ZPAction> actions_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList<ZPItem> patterns_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        private String includePatternId_ = "";
        private String conditionalStyleUid_ = "";
        private com.google.protobuf.Internal.ProtobufList<ZPSegmentAnimation> segmentAnimation_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        static {
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ZPSegment.class, DEFAULT_INSTANCE);
        }
    }
}
