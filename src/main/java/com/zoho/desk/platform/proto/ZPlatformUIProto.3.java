package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    public interface ZPChartStyleOrBuilder extends MessageLiteOrBuilder {
        ZPAngle getAngle();

        ZPChartGridHLineStyle getBgGridHLineStyle();

        ZPChartSpacing getChartSpacing();

        ZPChartStyle.ZPChartType getChartType();

        int getChartTypeValue();

        String getConditionalChartState();

        ByteString getConditionalChartStateBytes();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        FloatValue getElementWidth();

        ZPChartStyle.ZPLabelOrientation getLabelOrientation();

        int getLabelOrientationValue();

        boolean getShowHAxis();

        boolean getShowIndicator();

        boolean getShowVAxis();

        boolean hasAngle();

        boolean hasBgGridHLineStyle();

        boolean hasChartSpacing();

        boolean hasElementWidth();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class ZPLineStyle extends GeneratedMessageLite<ZPLineStyle, ZPLineStyle.Builder> implements ZPLineStyleOrBuilder {
        public static final int LINEPOINTERSTYLE_FIELD_NUMBER = 3;
        public static final int LINETYPE_FIELD_NUMBER = 1;
        public static final int LINEWIDTH_FIELD_NUMBER = 4;
        private static volatile Parser<ZPLineStyle> PARSER = null;
        public static final int PATHTYPE_FIELD_NUMBER = 2;
        private static final ZPLineStyle DEFAULT_INSTANCE = new ZPLineStyle();
        private ZPLinePointerStyle linePointerStyle_;
        private int lineType_;
        private FloatValue lineWidth_;
        private int pathType_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPLineStyle.class, DEFAULT_INSTANCE);
        }

        private ZPLineStyle() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPLineStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"lineType_", "pathType_", "linePointerStyle_", "lineWidth_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003\t\u0004\t", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPLineStyle> prevParser = PARSER;
                    if (prevParser == null) {
                        synchronized (ZPLineStyle.class) {
                            prevParser = PARSER;
                            if (prevParser == null) {
                                prevParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = prevParser;
                            }
                        }
                    }
                    return prevParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum ZPLineType implements Internal.EnumLite {
            straight(0),
            curved(1),
            UNRECOGNIZED(-1);
            
            public static final int curved_VALUE = 1;
            public static final int straight_VALUE = 0;
            public static final Internal.EnumLiteMap<ZPLineType> internalValueMap = new Internal.EnumLiteMap<ZPLineType>() {
                @Override
                public ZPLineType findValueByNumber(int number) {
                    return ZPLineType.forNumber(number);
                }
            };
            public final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPLineType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPLineType forNumber(int value) {
                if (value == 0) {
                    return straight;
                }
                if (value != 1) {
                    return null;
                }
                return curved;
            }

            public static Internal.EnumLiteMap<ZPLineType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPLineTypeVerifier.instance;
            }

            public static final class ZPLineTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPLineTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPLineType.forNumber(number) != null;
                }
            }

            ZPLineType(int value) {
                this.value = value;
            }
        }

        public static ZPLineStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZPLineStyle, Builder> implements ZPLineStyleOrBuilder {
            public Builder() {
                super(ZPLineStyle.DEFAULT_INSTANCE);
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public int getLineTypeValue() {
                return ((ZPLineStyle) this.instance).getLineTypeValue();
            }

            public Builder setLineTypeValue(int value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineTypeValue(value);
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public ZPLineType getLineType() {
                return ((ZPLineStyle) this.instance).getLineType();
            }

            public Builder setLineType(ZPLineType value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineType(value);
                return this;
            }

            public Builder clearLineType() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLineType();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public int getPathTypeValue() {
                return ((ZPLineStyle) this.instance).getPathTypeValue();
            }

            public Builder setPathTypeValue(int value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setPathTypeValue(value);
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public ZPLinePathType getPathType() {
                return ((ZPLineStyle) this.instance).getPathType();
            }

            public Builder setPathType(ZPLinePathType value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setPathType(value);
                return this;
            }

            public Builder clearPathType() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearPathType();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public boolean hasLinePointerStyle() {
                return ((ZPLineStyle) this.instance).hasLinePointerStyle();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public ZPLinePointerStyle getLinePointerStyle() {
                return ((ZPLineStyle) this.instance).getLinePointerStyle();
            }

            public Builder setLinePointerStyle(ZPLinePointerStyle value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLinePointerStyle(value);
                return this;
            }

            public Builder setLinePointerStyle(ZPLinePointerStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLinePointerStyle(builderForValue);
                return this;
            }

            public Builder mergeLinePointerStyle(ZPLinePointerStyle value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).mergeLinePointerStyle(value);
                return this;
            }

            public Builder clearLinePointerStyle() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLinePointerStyle();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public boolean hasLineWidth() {
                return ((ZPLineStyle) this.instance).hasLineWidth();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
            public FloatValue getLineWidth() {
                return ((ZPLineStyle) this.instance).getLineWidth();
            }

            public Builder setLineWidth(FloatValue value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineWidth(value);
                return this;
            }

            public Builder setLineWidth(FloatValue.Builder builderForValue) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineWidth(builderForValue);
                return this;
            }

            public Builder mergeLineWidth(FloatValue value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).mergeLineWidth(value);
                return this;
            }

            public Builder clearLineWidth() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLineWidth();
                return this;
            }
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public int getLineTypeValue() {
            return this.lineType_;
        }

        private void setLineTypeValue(int value) {
            this.lineType_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public ZPLineType getLineType() {
            ZPLineType result = ZPLineType.forNumber(this.lineType_);
            return result == null ? ZPLineType.UNRECOGNIZED : result;
        }

        private void setLineType(ZPLineType value) {
            value.getClass();
            this.lineType_ = value.getNumber();
        }

        private void clearLineType() {
            this.lineType_ = 0;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public int getPathTypeValue() {
            return this.pathType_;
        }

        private void setPathTypeValue(int value) {
            this.pathType_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public ZPLinePathType getPathType() {
            ZPLinePathType result = ZPLinePathType.forNumber(this.pathType_);
            return result == null ? ZPLinePathType.UNRECOGNIZED : result;
        }

        private void setPathType(ZPLinePathType value) {
            value.getClass();
            this.pathType_ = value.getNumber();
        }

        private void clearPathType() {
            this.pathType_ = 0;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public boolean hasLinePointerStyle() {
            return this.linePointerStyle_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public ZPLinePointerStyle getLinePointerStyle() {
            ZPLinePointerStyle zPLinePointerStyle = this.linePointerStyle_;
            return zPLinePointerStyle == null ? ZPLinePointerStyle.getDefaultInstance() : zPLinePointerStyle;
        }

        private void setLinePointerStyle(ZPLinePointerStyle value) {
            value.getClass();
            this.linePointerStyle_ = value;
        }

        private void setLinePointerStyle(ZPLinePointerStyle.Builder builderForValue) {
            this.linePointerStyle_ = builderForValue.build();
        }

        private void mergeLinePointerStyle(ZPLinePointerStyle value) {
            value.getClass();
            ZPLinePointerStyle zPLinePointerStyle = this.linePointerStyle_;
            if (zPLinePointerStyle == null || zPLinePointerStyle == ZPLinePointerStyle.getDefaultInstance()) {
                this.linePointerStyle_ = value;
            } else {
                this.linePointerStyle_ = ZPLinePointerStyle.newBuilder(this.linePointerStyle_).mergeFrom(value).buildPartial();
            }
        }

        private void clearLinePointerStyle() {
            this.linePointerStyle_ = null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public boolean hasLineWidth() {
            return this.lineWidth_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPLineStyleOrBuilder
        public FloatValue getLineWidth() {
            FloatValue floatValue = this.lineWidth_;
            return floatValue == null ? FloatValue.getDefaultInstance() : floatValue;
        }

        private void setLineWidth(FloatValue value) {
            value.getClass();
            this.lineWidth_ = value;
        }

        private void setLineWidth(FloatValue.Builder builderForValue) {
            this.lineWidth_ = builderForValue.build();
        }

        private void mergeLineWidth(FloatValue value) {
            value.getClass();
            FloatValue floatValue = this.lineWidth_;
            if (floatValue == null || floatValue == FloatValue.getDefaultInstance()) {
                this.lineWidth_ = value;
            } else {
                this.lineWidth_ = FloatValue.newBuilder(this.lineWidth_).mergeFrom(value).buildPartial();
            }
        }

        private void clearLineWidth() {
            this.lineWidth_ = null;
        }

        public static ZPLineStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPLineStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPLineStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPLineStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPLineStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPLineStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<ZPLineStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ZPLineStyleOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        ZPLinePointerStyle getLinePointerStyle();

        ZPLineStyle.ZPLineType getLineType();

        int getLineTypeValue();

        FloatValue getLineWidth();

        ZPLinePathType getPathType();

        int getPathTypeValue();

        boolean hasLinePointerStyle();

        boolean hasLineWidth();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class ZPChartStyle extends GeneratedMessageLite<ZPChartStyle, ZPChartStyle.Builder> implements ZPChartStyleOrBuilder {
        public static final int ANGLE_FIELD_NUMBER = 6;
        public static final int BGGRIDHLINESTYLE_FIELD_NUMBER = 7;
        public static final int CHARTSPACING_FIELD_NUMBER = 9;
        public static final int CHARTTYPE_FIELD_NUMBER = 1;
        public static final int CONDITIONALCHARTSTATE_FIELD_NUMBER = 10;
        public static final int ELEMENTWIDTH_FIELD_NUMBER = 2;
        public static final int LABELORIENTATION_FIELD_NUMBER = 8;
        private static volatile Parser<ZPChartStyle> PARSER = null;
        public static final int SHOWHAXIS_FIELD_NUMBER = 3;
        public static final int SHOWINDICATOR_FIELD_NUMBER = 5;
        public static final int SHOWVAXIS_FIELD_NUMBER = 4;
        private static final ZPChartStyle DEFAULT_INSTANCE = new ZPChartStyle();
        private ZPAngle angle_;
        private ZPChartGridHLineStyle bgGridHLineStyle_;
        private ZPChartSpacing chartSpacing_;
        private int chartType_;
        private FloatValue elementWidth_;
        private int labelOrientation_;
        private boolean showHAxis_;
        private boolean showIndicator_;
        private boolean showVAxis_;
        private String conditionalChartState_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPChartStyle.class, DEFAULT_INSTANCE);
        }

        private ZPChartStyle() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPChartStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"chartType_", "elementWidth_", "showHAxis_", "showVAxis_", "showIndicator_", "angle_", "bgGridHLineStyle_", "labelOrientation_", "chartSpacing_", "conditionalChartState_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\f\u0002\t\u0003\u0007\u0004\u0007\u0005\u0007\u0006\t\u0007\t\b\f\t\t\n\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPChartStyle> prevParser = PARSER;
                    if (prevParser == null) {
                        synchronized (ZPChartStyle.class) {
                            prevParser = PARSER;
                            if (prevParser == null) {
                                prevParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = prevParser;
                            }
                        }
                    }
                    return prevParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ZPChartStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearChartType() {
            this.chartType_ = 0;
        }

        private void mergeElementWidth(FloatValue value) {
            value.getClass();
            FloatValue floatValue = this.elementWidth_;
            if (floatValue == null || floatValue == FloatValue.getDefaultInstance()) {
                this.elementWidth_ = value;
            } else {
                this.elementWidth_ = FloatValue.newBuilder(this.elementWidth_).mergeFrom(value).buildPartial();
            }
        }

        private void clearElementWidth() {
            this.elementWidth_ = null;
        }

        private void clearShowHAxis() {
            this.showHAxis_ = false;
        }

        private void clearShowVAxis() {
            this.showVAxis_ = false;
        }

        private void clearShowIndicator() {
            this.showIndicator_ = false;
        }

        private void mergeAngle(ZPAngle value) {
            value.getClass();
            ZPAngle zPAngle = this.angle_;
            if (zPAngle == null || zPAngle == ZPAngle.getDefaultInstance()) {
                this.angle_ = value;
            } else {
                this.angle_ = ZPAngle.newBuilder(this.angle_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAngle() {
            this.angle_ = null;
        }

        private void mergeBgGridHLineStyle(ZPChartGridHLineStyle value) {
            value.getClass();
            ZPChartGridHLineStyle zPChartGridHLineStyle = this.bgGridHLineStyle_;
            if (zPChartGridHLineStyle == null || zPChartGridHLineStyle == ZPChartGridHLineStyle.getDefaultInstance()) {
                this.bgGridHLineStyle_ = value;
            } else {
                this.bgGridHLineStyle_ = ZPChartGridHLineStyle.newBuilder(this.bgGridHLineStyle_).mergeFrom(value).buildPartial();
            }
        }

        private void clearBgGridHLineStyle() {
            this.bgGridHLineStyle_ = null;
        }

        private void clearLabelOrientation() {
            this.labelOrientation_ = 0;
        }

        private void mergeChartSpacing(ZPChartSpacing value) {
            value.getClass();
            ZPChartSpacing zPChartSpacing = this.chartSpacing_;
            if (zPChartSpacing == null || zPChartSpacing == ZPChartSpacing.getDefaultInstance()) {
                this.chartSpacing_ = value;
            } else {
                this.chartSpacing_ = ZPChartSpacing.newBuilder(this.chartSpacing_).mergeFrom(value).buildPartial();
            }
        }

        private void clearChartSpacing() {
            this.chartSpacing_ = null;
        }

        private void clearConditionalChartState() {
            this.conditionalChartState_ = getDefaultInstance().getConditionalChartState();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPChartStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPChartStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPChartStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}
