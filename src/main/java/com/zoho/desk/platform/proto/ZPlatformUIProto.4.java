package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    /**
     * The message cannot be changed from outside: its setters are private, and all changes go
     * through Builder. Unset fields read as defaults: chartType 0 (lineChart), labelOrientation 0
     * (straight), booleans false, and message fields their default instances.
     */
    public static final class ZPChartStyle extends GeneratedMessageLite<ZPChartStyle, ZPChartStyle.Builder> implements ZPChartStyleOrBuilder {
        private static final ZPChartStyle DEFAULT_INSTANCE = new ZPChartStyle();
        private ZPAngle angle_;
        private ZPChartGridHLineStyle bgGridHLineStyle_;
        private ZPChartSpacing chartSpacing_;
        /**
         * This is stored as the raw number rather than as ZPChartType, so numbers without a
         * matching constant are kept.
         */
        private int chartType_;
        private FloatValue elementWidth_;
        /**
         * This is kept as a raw number for the same reason as chartType_, so an unknown
         * orientation survives.
         */
        private int labelOrientation_;
        private boolean showHAxis_;
        private boolean showIndicator_;
        private boolean showVAxis_;
        /**
         * The field starts as an empty string, not null, and both setters reject null.
         */
        private String conditionalChartState_ = "";

        public enum ZPLabelOrientation implements Internal.EnumLite {
            straight(0),
            leftSlanted(1),
            rightSlanted(2),
            UNRECOGNIZED(-1);
            
            public static final int leftSlanted_VALUE = 1;
            public static final int rightSlanted_VALUE = 2;
            public static final int straight_VALUE = 0;
            public static final Internal.EnumLiteMap<ZPLabelOrientation> valueMap = new Internal.EnumLiteMap<ZPLabelOrientation>() {

                @Override // com.google.protobuf.Internal.EnumLiteMap
                public ZPLabelOrientation findValueByNumber(int number) {
                    return ZPLabelOrientation.forNumber(number);
                }
            };
            public final int number;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                // The -1 of UNRECOGNIZED is never returned, because asking that constant for its
                // number always throws.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPLabelOrientation valueOf(int value) {
                return forNumber(value);
            }

            public static ZPLabelOrientation forNumber(int value) {
                // This returns null, not UNRECOGNIZED, for numbers without a constant. Callers
                // such as getLabelOrientation turn that null into UNRECOGNIZED themselves.
                if (value == 0) {
                    return straight;
                }
                if (value == 1) {
                    return leftSlanted;
                }
                if (value != 2) {
                    return null;
                }
                return rightSlanted;
            }

            public static Internal.EnumLiteMap<ZPLabelOrientation> internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPLabelOrientationVerifier.instance;
            }

            public static final class ZPLabelOrientationVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPLabelOrientationVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    // Only 0, 1 and 2 are in range. The -1 carried by UNRECOGNIZED is not.
                    return ZPLabelOrientation.forNumber(number) != null;
                }
            }

            private ZPLabelOrientation(int value) {
                this.number = value;
            }
        }

        public enum ZPChartType implements Internal.EnumLite {
            lineChart(0),
            barChart(1),
            pieChart(2),
            dialChart(3),
            progressChart(4),
            verticalProgressChart(5),
            percentageBarChart(6),
            UNRECOGNIZED(-1);
            
            public static final int barChart_VALUE = 1;
            public static final int dialChart_VALUE = 3;
            public static final int lineChart_VALUE = 0;
            public static final int percentageBarChart_VALUE = 6;
            public static final int pieChart_VALUE = 2;
            public static final int progressChart_VALUE = 4;
            public static final int verticalProgressChart_VALUE = 5;
            public static final Internal.EnumLiteMap<ZPChartType> valueMap = new Internal.EnumLiteMap<ZPChartType>() {

                @Override // com.google.protobuf.Internal.EnumLiteMap
                public ZPChartType findValueByNumber(int number) {
                    return ZPChartType.forNumber(number);
                }
            };
            public final int number;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPChartType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * This has the same contract as ZPLabelOrientation.forNumber and returns null for any
             * value outside 0 to 6.
             */
            public static ZPChartType forNumber(int value) {
                switch (value) {
                    case 0:
                        return lineChart;
                    case 1:
                        return barChart;
                    case 2:
                        return pieChart;
                    case 3:
                        return dialChart;
                    case 4:
                        return progressChart;
                    case 5:
                        return verticalProgressChart;
                    case 6:
                        return percentageBarChart;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ZPChartType> internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPChartTypeVerifier.instance;
            }

            public static final class ZPChartTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPChartTypeVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    // Only 0 through 6 are in range, and -1 is rejected even though UNRECOGNIZED
                    // carries it.
                    return ZPChartType.forNumber(number) != null;
                }
            }

            private ZPChartType(int value) {
                this.number = value;
            }
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean hasElementWidth() {
            // Presence is tracked by the reference alone, so a FloatValue holding 0.0 still counts
            // as set.
            return this.elementWidth_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public FloatValue getElementWidth() {
            FloatValue floatValue = this.elementWidth_;
            // This never returns null. An unset field reads as the shared FloatValue default, so
            // use hasElementWidth to tell an unset field from a width explicitly set to 0.
            return floatValue == null ? FloatValue.getDefaultInstance() : floatValue;
        }

        private void setElementWidth(FloatValue value) {
            // getClass() serves as the null check. A null value throws NullPointerException here,
            // before the field is touched, so this path never stores null in elementWidth_.
            value.getClass();
            this.elementWidth_ = value;
        }

        private void setElementWidth(FloatValue.Builder builderForValue) {
            // The builder is built at this moment, so later edits to builderForValue do not reach
            // this message. A null builder throws NullPointerException at the build call.
            this.elementWidth_ = (FloatValue) builderForValue.build();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public int getChartTypeValue() {
            return this.chartType_;
        }

        private void setChartTypeValue(int value) {
            // There is no range check here, and any int is kept as is. For example, 9 is stored,
            // getChartTypeValue returns 9, and getChartType reports UNRECOGNIZED.
            this.chartType_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ZPChartType getChartType() {
            // Numbers with no constant, such as 7 or -1, map to UNRECOGNIZED rather than null. The
            // raw number stays in chartType_ and can still be read through getChartTypeValue.
            ZPChartType result = ZPChartType.forNumber(this.chartType_);
            return result == null ? ZPChartType.UNRECOGNIZED : result;
        }

        private void setChartType(ZPChartType value) {
            value.getClass();
            // getNumber() throws IllegalArgumentException for UNRECOGNIZED, so passing that
            // constant fails and chartType_ keeps its old value. Only the seven real constants can
            // be stored through this setter.
            this.chartType_ = value.getNumber();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean getShowIndicator() {
            return this.showIndicator_;
        }

        private void setShowIndicator(boolean value) {
            this.showIndicator_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean hasChartSpacing() {
            return this.chartSpacing_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ZPChartSpacing getChartSpacing() {
            ZPChartSpacing zPChartSpacing = this.chartSpacing_;
            return zPChartSpacing == null ? ZPChartSpacing.getDefaultInstance() : zPChartSpacing;
        }

        private void setChartSpacing(ZPChartSpacing value) {
            value.getClass();
            this.chartSpacing_ = value;
        }

        private void setChartSpacing(ZPChartSpacing.Builder builderForValue) {
            this.chartSpacing_ = (ZPChartSpacing) builderForValue.build();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public int getLabelOrientationValue() {
            return this.labelOrientation_;
        }

        private void setLabelOrientationValue(int value) {
            this.labelOrientation_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ZPLabelOrientation getLabelOrientation() {
            // This uses the same fallback as getChartType. Any stored number other than 0, 1 or 2
            // yields UNRECOGNIZED, and the raw value stays in labelOrientation_.
            ZPLabelOrientation result = ZPLabelOrientation.forNumber(this.labelOrientation_);
            return result == null ? ZPLabelOrientation.UNRECOGNIZED : result;
        }

        private void setLabelOrientation(ZPLabelOrientation value) {
            value.getClass();
            this.labelOrientation_ = value.getNumber();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean getShowHAxis() {
            return this.showHAxis_;
        }

        private void setShowHAxis(boolean value) {
            this.showHAxis_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean getShowVAxis() {
            return this.showVAxis_;
        }

        private void setShowVAxis(boolean value) {
            this.showVAxis_ = value;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean hasBgGridHLineStyle() {
            return this.bgGridHLineStyle_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ZPChartGridHLineStyle getBgGridHLineStyle() {
            ZPChartGridHLineStyle zPChartGridHLineStyle = this.bgGridHLineStyle_;
            return zPChartGridHLineStyle == null ? ZPChartGridHLineStyle.getDefaultInstance() : zPChartGridHLineStyle;
        }

        private void setBgGridHLineStyle(ZPChartGridHLineStyle value) {
            value.getClass();
            this.bgGridHLineStyle_ = value;
        }

        private void setBgGridHLineStyle(ZPChartGridHLineStyle.Builder builderForValue) {
            this.bgGridHLineStyle_ = (ZPChartGridHLineStyle) builderForValue.build();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public boolean hasAngle() {
            return this.angle_ != null;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ZPAngle getAngle() {
            ZPAngle zPAngle = this.angle_;
            return zPAngle == null ? ZPAngle.getDefaultInstance() : zPAngle;
        }

        private void setAngle(ZPAngle value) {
            value.getClass();
            this.angle_ = value;
        }

        private void setAngle(ZPAngle.Builder builderForValue) {
            this.angle_ = (ZPAngle) builderForValue.build();
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public String getConditionalChartState() {
            return this.conditionalChartState_;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
        public ByteString getConditionalChartStateBytes() {
            // The string is encoded afresh on each call. Callers that need the bytes repeatedly
            // should keep the result rather than call this again.
            return ByteString.copyFromUtf8(this.conditionalChartState_);
        }

        private void setConditionalChartState(String value) {
            // A null value throws NullPointerException before assignment.
            value.getClass();
            this.conditionalChartState_ = value;
        }

        private void setConditionalChartStateBytes(ByteString value) {
            value.getClass();
            // Bytes that are not valid UTF-8 throw here, before assignment, so a string set
            // through this path always came from well-formed UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.conditionalChartState_ = value.toStringUtf8();
        }

        /**
         * Parsing uses DEFAULT_INSTANCE as the prototype. Malformed input throws
         * InvalidProtocolBufferException instead of returning a partial message.
         */
        public static ZPChartStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPChartStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPChartStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPChartStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZPChartStyle> parser() {
            // This returns the parser held by the shared default instance, which is the same one
            // each parseFrom overload relies on.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every getter reads the builder's current instance, so the values reflect all setter
         * calls made so far.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ZPChartStyle, Builder> implements ZPChartStyleOrBuilder {
            public Builder() {
                // A new builder starts from the shared default, so every field reads as its
                // default until it is set.
                super(ZPChartStyle.DEFAULT_INSTANCE);
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean hasElementWidth() {
                return ((ZPChartStyle) this.instance).hasElementWidth();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public FloatValue getElementWidth() {
                return ((ZPChartStyle) this.instance).getElementWidth();
            }

            public Builder setElementWidth(FloatValue value) {
                // copyOnWrite precedes every mutation, so a message already returned by build()
                // from this builder is not changed by later setter calls.
                copyOnWrite();
                ((ZPChartStyle) this.instance).setElementWidth(value);
                return this;
            }

            public Builder setElementWidth(FloatValue.Builder builderForValue) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setElementWidth(builderForValue);
                return this;
            }

            public Builder mergeElementWidth(FloatValue value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).mergeElementWidth(value);
                return this;
            }

            public Builder clearElementWidth() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearElementWidth();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public int getChartTypeValue() {
                return ((ZPChartStyle) this.instance).getChartTypeValue();
            }

            public Builder setChartTypeValue(int value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setChartTypeValue(value);
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ZPChartType getChartType() {
                return ((ZPChartStyle) this.instance).getChartType();
            }

            /**
             * copyOnWrite runs before the argument is checked. A call with null or UNRECOGNIZED
             * may still have copied the instance, though it changes no field.
             */
            public Builder setChartType(ZPChartType value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setChartType(value);
                return this;
            }

            public Builder clearChartType() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearChartType();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean getShowIndicator() {
                return ((ZPChartStyle) this.instance).getShowIndicator();
            }

            public Builder setShowIndicator(boolean value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setShowIndicator(value);
                return this;
            }

            public Builder clearShowIndicator() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearShowIndicator();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean hasChartSpacing() {
                return ((ZPChartStyle) this.instance).hasChartSpacing();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ZPChartSpacing getChartSpacing() {
                return ((ZPChartStyle) this.instance).getChartSpacing();
            }

            public Builder setChartSpacing(ZPChartSpacing value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setChartSpacing(value);
                return this;
            }

            public Builder setChartSpacing(ZPChartSpacing.Builder builderForValue) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setChartSpacing(builderForValue);
                return this;
            }

            public Builder mergeChartSpacing(ZPChartSpacing value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).mergeChartSpacing(value);
                return this;
            }

            public Builder clearChartSpacing() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearChartSpacing();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public int getLabelOrientationValue() {
                return ((ZPChartStyle) this.instance).getLabelOrientationValue();
            }

            public Builder setLabelOrientationValue(int value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setLabelOrientationValue(value);
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ZPLabelOrientation getLabelOrientation() {
                return ((ZPChartStyle) this.instance).getLabelOrientation();
            }

            public Builder setLabelOrientation(ZPLabelOrientation value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setLabelOrientation(value);
                return this;
            }

            public Builder clearLabelOrientation() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearLabelOrientation();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean getShowHAxis() {
                return ((ZPChartStyle) this.instance).getShowHAxis();
            }

            public Builder setShowHAxis(boolean value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setShowHAxis(value);
                return this;
            }

            public Builder clearShowHAxis() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearShowHAxis();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean getShowVAxis() {
                return ((ZPChartStyle) this.instance).getShowVAxis();
            }

            public Builder setShowVAxis(boolean value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setShowVAxis(value);
                return this;
            }

            public Builder clearShowVAxis() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearShowVAxis();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean hasBgGridHLineStyle() {
                return ((ZPChartStyle) this.instance).hasBgGridHLineStyle();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ZPChartGridHLineStyle getBgGridHLineStyle() {
                return ((ZPChartStyle) this.instance).getBgGridHLineStyle();
            }

            public Builder setBgGridHLineStyle(ZPChartGridHLineStyle value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setBgGridHLineStyle(value);
                return this;
            }

            public Builder setBgGridHLineStyle(ZPChartGridHLineStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setBgGridHLineStyle(builderForValue);
                return this;
            }

            public Builder mergeBgGridHLineStyle(ZPChartGridHLineStyle value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).mergeBgGridHLineStyle(value);
                return this;
            }

            public Builder clearBgGridHLineStyle() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearBgGridHLineStyle();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public boolean hasAngle() {
                return ((ZPChartStyle) this.instance).hasAngle();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ZPAngle getAngle() {
                return ((ZPChartStyle) this.instance).getAngle();
            }

            public Builder setAngle(ZPAngle value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setAngle(value);
                return this;
            }

            public Builder setAngle(ZPAngle.Builder builderForValue) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setAngle(builderForValue);
                return this;
            }

            public Builder mergeAngle(ZPAngle value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).mergeAngle(value);
                return this;
            }

            public Builder clearAngle() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearAngle();
                return this;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public String getConditionalChartState() {
                return ((ZPChartStyle) this.instance).getConditionalChartState();
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPChartStyleOrBuilder
            public ByteString getConditionalChartStateBytes() {
                return ((ZPChartStyle) this.instance).getConditionalChartStateBytes();
            }

            public Builder setConditionalChartState(String value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setConditionalChartState(value);
                return this;
            }

            public Builder setConditionalChartStateBytes(ByteString value) {
                copyOnWrite();
                ((ZPChartStyle) this.instance).setConditionalChartStateBytes(value);
                return this;
            }

            public Builder clearConditionalChartState() {
                copyOnWrite();
                ((ZPChartStyle) this.instance).clearConditionalChartState();
                return this;
            }
        }
    }

    /**
     * This is the shared read interface for ZPChartStyle and its Builder, so reading code can
     * accept either.
     */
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
}
