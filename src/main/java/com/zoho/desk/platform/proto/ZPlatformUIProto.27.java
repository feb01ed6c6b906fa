package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    public static final class ZPItemStyle extends GeneratedMessageLite<ZPItemStyle, Builder> implements ZPItemStyleOrBuilder {
        private static volatile Parser<ZPItemStyle> PARSER;
        private static final ZPItemStyle DEFAULT_INSTANCE;
        private String bgColorId_ = "";
        private ZPBorderStyle borderStyle_;
        private ZPButtonStyle buttonStyle_;
        private ZPChartStyle chartStyle_;
        private ZPCheckBoxStyle checkBoxStyle_;
        private ZPItemCornerRadius cornerRadius_;
        private ZPGradientStyle gradientStyle_;
        private ZPImageStyle imageStyle_;
        private boolean isHide_;
        private ZPLineStyle lineStyle_;
        private ZPListStyle listStyle_;
        private ZPMapAccessoryStyle mapAccessoryStyle_;
        private ZPPickerStyle pickerStyle_;
        private ZPScrollStyle scrollStyle_;
        private ZPListSectionStyle sectionStyle_;
        private int separatorType_;
        private ZPShadowStyle shadowStyle_;
        private ZPTabViewStyle tabViewStyle_;
        private ZPTextStyle textStyle_;
        private String tintColorId_ = "";

        private ZPItemStyle() {
        }

        @Override
        public String getBgColorId() {
            return this.bgColorId_;
        }

        @Override
        public ByteString getBgColorIdBytes() {
            return ByteString.copyFromUtf8(this.bgColorId_);
        }

        private void setBgColorId(String value) {
            value.getClass();
            this.bgColorId_ = value;
        }

        private void setBgColorIdBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.bgColorId_ = byteString.toStringUtf8();
        }

        private void clearBgColorId() {
            this.bgColorId_ = getDefaultInstance().getBgColorId();
        }

        private void setTintColorId(String value) {
            value.getClass();
            this.tintColorId_ = value;
        }

        private void setTintColorIdBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.tintColorId_ = byteString.toStringUtf8();
        }

        private void clearTintColorId() {
            this.tintColorId_ = getDefaultInstance().getTintColorId();
        }

        @Override
        public boolean getIsHide() {
            return this.isHide_;
        }

        private void setIsHide(boolean value) {
            this.isHide_ = value;
        }

        private void clearIsHide() {
            this.isHide_ = false;
        }

        @Override
        public ZPImageStyle getImageStyle() {
            ZPImageStyle style = this.imageStyle_;
            return style == null ? ZPImageStyle.getDefaultInstance() : style;
        }

        private void setImageStyle(ZPImageStyle style) {
            style.getClass();
            this.imageStyle_ = style;
        }

        private void setImageStyle(ZPImageStyle.Builder builder) {
            this.imageStyle_ = builder.build();
        }

        private void mergeImageStyle(ZPImageStyle style) {
            style.getClass();
            ZPImageStyle current = this.imageStyle_;
            if (current == null || current == ZPImageStyle.getDefaultInstance()) {
                this.imageStyle_ = style;
            } else {
                this.imageStyle_ = ZPImageStyle.newBuilder(this.imageStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearImageStyle() {
            this.imageStyle_ = null;
        }

        @Override
        public ZPGradientStyle getGradientStyle() {
            ZPGradientStyle style = this.gradientStyle_;
            return style == null ? ZPGradientStyle.getDefaultInstance() : style;
        }

        private void setGradientStyle(ZPGradientStyle style) {
            style.getClass();
            this.gradientStyle_ = style;
        }

        private void setGradientStyle(ZPGradientStyle.Builder builder) {
            this.gradientStyle_ = builder.build();
        }

        private void mergeGradientStyle(ZPGradientStyle style) {
            style.getClass();
            ZPGradientStyle current = this.gradientStyle_;
            if (current == null || current == ZPGradientStyle.getDefaultInstance()) {
                this.gradientStyle_ = style;
            } else {
                this.gradientStyle_ = ZPGradientStyle.newBuilder(this.gradientStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearGradientStyle() {
            this.gradientStyle_ = null;
        }

        private void setShadowStyle(ZPShadowStyle style) {
            style.getClass();
            this.shadowStyle_ = style;
        }

        private void setShadowStyle(ZPShadowStyle.Builder builder) {
            this.shadowStyle_ = builder.build();
        }

        private void mergeShadowStyle(ZPShadowStyle style) {
            style.getClass();
            ZPShadowStyle current = this.shadowStyle_;
            if (current == null || current == ZPShadowStyle.getDefaultInstance()) {
                this.shadowStyle_ = style;
            } else {
                this.shadowStyle_ = ZPShadowStyle.newBuilder(this.shadowStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearShadowStyle() {
            this.shadowStyle_ = null;
        }

        @Override
        public ZPBorderStyle getBorderStyle() {
            ZPBorderStyle style = this.borderStyle_;
            return style == null ? ZPBorderStyle.getDefaultInstance() : style;
        }

        private void setBorderStyle(ZPBorderStyle style) {
            style.getClass();
            this.borderStyle_ = style;
        }

        private void setBorderStyle(ZPBorderStyle.Builder builder) {
            this.borderStyle_ = builder.build();
        }

        private void mergeBorderStyle(ZPBorderStyle style) {
            style.getClass();
            ZPBorderStyle current = this.borderStyle_;
            if (current == null || current == ZPBorderStyle.getDefaultInstance()) {
                this.borderStyle_ = style;
            } else {
                this.borderStyle_ = ZPBorderStyle.newBuilder(this.borderStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearBorderStyle() {
            this.borderStyle_ = null;
        }

        private void setListStyle(ZPListStyle style) {
            style.getClass();
            this.listStyle_ = style;
        }

        private void setListStyle(ZPListStyle.Builder builder) {
            this.listStyle_ = builder.build();
        }

        private void mergeListStyle(ZPListStyle style) {
            style.getClass();
            ZPListStyle current = this.listStyle_;
            if (current == null || current == ZPListStyle.getDefaultInstance()) {
                this.listStyle_ = style;
            } else {
                this.listStyle_ = ZPListStyle.newBuilder(this.listStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearListStyle() {
            this.listStyle_ = null;
        }

        private void setScrollStyle(ZPScrollStyle style) {
            style.getClass();
            this.scrollStyle_ = style;
        }

        private void setScrollStyle(ZPScrollStyle.Builder builder) {
            this.scrollStyle_ = builder.build();
        }

        private void mergeScrollStyle(ZPScrollStyle style) {
            style.getClass();
            ZPScrollStyle current = this.scrollStyle_;
            if (current == null || current == ZPScrollStyle.getDefaultInstance()) {
                this.scrollStyle_ = style;
            } else {
                this.scrollStyle_ = ZPScrollStyle.newBuilder(this.scrollStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearScrollStyle() {
            this.scrollStyle_ = null;
        }

        private void setTextStyle(ZPTextStyle style) {
            style.getClass();
            this.textStyle_ = style;
        }

        private void setTextStyle(ZPTextStyle.Builder builder) {
            this.textStyle_ = builder.build();
        }

        private void mergeTextStyle(ZPTextStyle style) {
            style.getClass();
            ZPTextStyle current = this.textStyle_;
            if (current == null || current == ZPTextStyle.getDefaultInstance()) {
                this.textStyle_ = style;
            } else {
                this.textStyle_ = ZPTextStyle.newBuilder(this.textStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearTextStyle() {
            this.textStyle_ = null;
        }

        private void setSectionStyle(ZPListSectionStyle style) {
            style.getClass();
            this.sectionStyle_ = style;
        }

        private void setSectionStyle(ZPListSectionStyle.Builder builder) {
            this.sectionStyle_ = builder.build();
        }

        private void mergeSectionStyle(ZPListSectionStyle style) {
            style.getClass();
            ZPListSectionStyle current = this.sectionStyle_;
            if (current == null || current == ZPListSectionStyle.getDefaultInstance()) {
                this.sectionStyle_ = style;
            } else {
                this.sectionStyle_ = ZPListSectionStyle.newBuilder(this.sectionStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearSectionStyle() {
            this.sectionStyle_ = null;
        }

        private void setTabViewStyle(ZPTabViewStyle style) {
            style.getClass();
            this.tabViewStyle_ = style;
        }

        private void setTabViewStyle(ZPTabViewStyle.Builder builder) {
            this.tabViewStyle_ = builder.build();
        }

        private void mergeTabViewStyle(ZPTabViewStyle style) {
            style.getClass();
            ZPTabViewStyle current = this.tabViewStyle_;
            if (current == null || current == ZPTabViewStyle.getDefaultInstance()) {
                this.tabViewStyle_ = style;
            } else {
                this.tabViewStyle_ = ZPTabViewStyle.newBuilder(this.tabViewStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearTabViewStyle() {
            this.tabViewStyle_ = null;
        }

        @Override
        public ZPCheckBoxStyle getCheckBoxStyle() {
            ZPCheckBoxStyle style = this.checkBoxStyle_;
            return style == null ? ZPCheckBoxStyle.getDefaultInstance() : style;
        }

        private void setCheckBoxStyle(ZPCheckBoxStyle style) {
            style.getClass();
            this.checkBoxStyle_ = style;
        }

        private void setCheckBoxStyle(ZPCheckBoxStyle.Builder builder) {
            this.checkBoxStyle_ = builder.build();
        }

        private void mergeCheckBoxStyle(ZPCheckBoxStyle style) {
            style.getClass();
            ZPCheckBoxStyle current = this.checkBoxStyle_;
            if (current == null || current == ZPCheckBoxStyle.getDefaultInstance()) {
                this.checkBoxStyle_ = style;
            } else {
                this.checkBoxStyle_ = ZPCheckBoxStyle.newBuilder(this.checkBoxStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearCheckBoxStyle() {
            this.checkBoxStyle_ = null;
        }

        @Override
        public ZPChartStyle getChartStyle() {
            ZPChartStyle style = this.chartStyle_;
            return style == null ? ZPChartStyle.getDefaultInstance() : style;
        }

        private void setChartStyle(ZPChartStyle style) {
            style.getClass();
            this.chartStyle_ = style;
        }

        private void setChartStyle(ZPChartStyle.Builder builder) {
            this.chartStyle_ = builder.build();
        }

        private void mergeChartStyle(ZPChartStyle style) {
            style.getClass();
            ZPChartStyle current = this.chartStyle_;
            if (current == null || current == ZPChartStyle.getDefaultInstance()) {
                this.chartStyle_ = style;
            } else {
                this.chartStyle_ = ZPChartStyle.newBuilder(this.chartStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearChartStyle() {
            this.chartStyle_ = null;
        }

        private void setSeparatorTypeValue(int value) {
            this.separatorType_ = value;
        }

        private void setSeparatorType(ZPSeparatorType type) {
            type.getClass();
            this.separatorType_ = type.getNumber();
        }

        private void clearSeparatorType() {
            this.separatorType_ = 0;
        }

        private void setMapAccessoryStyle(ZPMapAccessoryStyle style) {
            style.getClass();
            this.mapAccessoryStyle_ = style;
        }

        private void setMapAccessoryStyle(ZPMapAccessoryStyle.Builder builder) {
            this.mapAccessoryStyle_ = builder.build();
        }

        private void mergeMapAccessoryStyle(ZPMapAccessoryStyle style) {
            style.getClass();
            ZPMapAccessoryStyle current = this.mapAccessoryStyle_;
            if (current == null || current == ZPMapAccessoryStyle.getDefaultInstance()) {
                this.mapAccessoryStyle_ = style;
            } else {
                this.mapAccessoryStyle_ = ZPMapAccessoryStyle.newBuilder(this.mapAccessoryStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearMapAccessoryStyle() {
            this.mapAccessoryStyle_ = null;
        }

        @Override
        public ZPItemCornerRadius getCornerRadius() {
            ZPItemCornerRadius radius = this.cornerRadius_;
            return radius == null ? ZPItemCornerRadius.getDefaultInstance() : radius;
        }

        private void setCornerRadius(ZPItemCornerRadius radius) {
            radius.getClass();
            this.cornerRadius_ = radius;
        }

        private void setCornerRadius(ZPItemCornerRadius.Builder builder) {
            this.cornerRadius_ = builder.build();
        }

        private void mergeCornerRadius(ZPItemCornerRadius radius) {
            radius.getClass();
            ZPItemCornerRadius current = this.cornerRadius_;
            if (current == null || current == ZPItemCornerRadius.getDefaultInstance()) {
                this.cornerRadius_ = radius;
            } else {
                this.cornerRadius_ = ZPItemCornerRadius.newBuilder(this.cornerRadius_).mergeFrom(radius).buildPartial();
            }
        }

        private void clearCornerRadius() {
            this.cornerRadius_ = null;
        }

        private void setPickerStyle(ZPPickerStyle style) {
            style.getClass();
            this.pickerStyle_ = style;
        }

        private void setPickerStyle(ZPPickerStyle.Builder builder) {
            this.pickerStyle_ = builder.build();
        }

        private void mergePickerStyle(ZPPickerStyle style) {
            style.getClass();
            ZPPickerStyle current = this.pickerStyle_;
            if (current == null || current == ZPPickerStyle.getDefaultInstance()) {
                this.pickerStyle_ = style;
            } else {
                this.pickerStyle_ = ZPPickerStyle.newBuilder(this.pickerStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearPickerStyle() {
            this.pickerStyle_ = null;
        }

        @Override
        public ZPButtonStyle getButtonStyle() {
            ZPButtonStyle style = this.buttonStyle_;
            return style == null ? ZPButtonStyle.getDefaultInstance() : style;
        }

        private void setButtonStyle(ZPButtonStyle style) {
            style.getClass();
            this.buttonStyle_ = style;
        }

        private void setButtonStyle(ZPButtonStyle.Builder builder) {
            this.buttonStyle_ = builder.build();
        }

        private void mergeButtonStyle(ZPButtonStyle style) {
            style.getClass();
            ZPButtonStyle current = this.buttonStyle_;
            if (current == null || current == ZPButtonStyle.getDefaultInstance()) {
                this.buttonStyle_ = style;
            } else {
                this.buttonStyle_ = ZPButtonStyle.newBuilder(this.buttonStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearButtonStyle() {
            this.buttonStyle_ = null;
        }

        @Override
        public ZPLineStyle getLineStyle() {
            ZPLineStyle style = this.lineStyle_;
            return style == null ? ZPLineStyle.getDefaultInstance() : style;
        }

        private void setLineStyle(ZPLineStyle style) {
            style.getClass();
            this.lineStyle_ = style;
        }

        private void setLineStyle(ZPLineStyle.Builder builder) {
            this.lineStyle_ = builder.build();
        }

        private void mergeLineStyle(ZPLineStyle style) {
            style.getClass();
            ZPLineStyle current = this.lineStyle_;
            if (current == null || current == ZPLineStyle.getDefaultInstance()) {
                this.lineStyle_ = style;
            } else {
                this.lineStyle_ = ZPLineStyle.newBuilder(this.lineStyle_).mergeFrom(style).buildPartial();
            }
        }

        private void clearLineStyle() {
            this.lineStyle_ = null;
        }

        public static ZPItemStyle parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPItemStyle parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZPItemStyle parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ZPItemStyle parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ZPItemStyle parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ZPItemStyle parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static ZPItemStyle parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPItemStyle parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPItemStyle parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPItemStyle parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPItemStyle parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ZPItemStyle parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPItemStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPItemStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0014\0\0\u0001\u0014\u0014\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\f\u000f\t\u0010\t\u0011\t\u0012\t\u0013\t\u0014\t", new Object[]{"isHide_", "bgColorId_", "tintColorId_", "imageStyle_", "gradientStyle_", "shadowStyle_", "borderStyle_", "listStyle_", "scrollStyle_", "textStyle_", "sectionStyle_", "tabViewStyle_", "checkBoxStyle_", "separatorType_", "mapAccessoryStyle_", "chartStyle_", "cornerRadius_", "pickerStyle_", "buttonStyle_", "lineStyle_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPItemStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ZPItemStyle defaultInstance = new ZPItemStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ZPItemStyle.class, defaultInstance);
        }

        public static ZPItemStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ZPItemStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
