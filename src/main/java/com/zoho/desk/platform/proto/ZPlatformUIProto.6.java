package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    public interface ZPAnimationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The enum numeric value on the wire for animationType.
         */
        int getAnimationTypeValue();
        /**
         * @return The animationType.
         */
        ZPAnimation.ZPAnimationType getAnimationType();

        /**
         * @return Whether the configuration field is set.
         */
        boolean hasConfiguration();
        /**
         * @return The configuration.
         */
        ZPAnimation.ZPAnimationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ZPAnimation extends
            GeneratedMessageLite<
                                ZPAnimation, ZPAnimation.Builder> implements
            ZPAnimationOrBuilder {
        public static final int ANIMATIONTYPE_FIELD_NUMBER = 1;
        private int animationType_;

        public static final int CONFIGURATION_FIELD_NUMBER = 2;
        private ZPAnimationConfiguration configuration_;

        private static volatile Parser<ZPAnimation> PARSER;
        private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPAnimation.class, DEFAULT_INSTANCE);
        }
    }

    public interface ZPFontStyleOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The fontStyleUid.
         */
        String getFontStyleUid();
        /**
         * @return The bytes for fontStyleUid.
         */
        ByteString
        getFontStyleUidBytes();

        /**
         * @return The fontName.
         */
        String getFontName();
        /**
         * @return The bytes for fontName.
         */
        ByteString
        getFontNameBytes();

        /**
         * @return The fontSize.
         */
        int getFontSize();

        /**
         * @return The enum numeric value on the wire for fontWeight.
         */
        int getFontWeightValue();
        /**
         * @return The fontWeight.
         */
        ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ZPFontStyle extends
            GeneratedMessageLite<
                                ZPFontStyle, ZPFontStyle.Builder> implements
            ZPFontStyleOrBuilder {
        private ZPFontStyle() {
            fontStyleUid_ = "";
            fontName_ = "";
        }
        public static final int FONTSTYLE_UID_FIELD_NUMBER = 1;
        private String fontStyleUid_;
        /**
         * @return The fontStyleUid.
         */
        @Override
        public String getFontStyleUid() {
            return fontStyleUid_;
        }
        /**
         * @return The bytes for fontStyleUid.
         */
        @Override
        public ByteString
        getFontStyleUidBytes() {
            return ByteString.copyFromUtf8(fontStyleUid_);
        }
        /**
         * @param value The fontStyleUid to set.
         */
        private void setFontStyleUid(
                String value) {
            value.getClass();

            fontStyleUid_ = value;
        }
        private void clearFontStyleUid() {

            fontStyleUid_ = getDefaultInstance().getFontStyleUid();
        }
        /**
         * @param value The bytes for fontStyleUid to set.
         */
        private void setFontStyleUidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            fontStyleUid_ = value.toStringUtf8();

        }

        public static final int FONT_NAME_FIELD_NUMBER = 2;
        private String fontName_;
        /**
         * @return The fontName.
         */
        @Override
        public String getFontName() {
            return fontName_;
        }
        /**
         * @return The bytes for fontName.
         */
        @Override
        public ByteString
        getFontNameBytes() {
            return ByteString.copyFromUtf8(fontName_);
        }
        /**
         * @param value The fontName to set.
         */
        private void setFontName(
                String value) {
            value.getClass();

            fontName_ = value;
        }
        private void clearFontName() {

            fontName_ = getDefaultInstance().getFontName();
        }
        /**
         * @param value The bytes for fontName to set.
         */
        private void setFontNameBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            fontName_ = value.toStringUtf8();

        }

        public static final int FONT_SIZE_FIELD_NUMBER = 3;
        private int fontSize_;
        /**
         * @return The fontSize.
         */
        @Override
        public int getFontSize() {
            return fontSize_;
        }
        /**
         * @param value The fontSize to set.
         */
        private void setFontSize(int value) {

            fontSize_ = value;
        }
        private void clearFontSize() {

            fontSize_ = 0;
        }

        public static final int FONT_WEIGHT_FIELD_NUMBER = 4;
        private int fontWeight_;
        /**
         * @return The enum numeric value on the wire for fontWeight.
         */
        @Override
        public int getFontWeightValue() {
            return fontWeight_;
        }
        /**
         * @return The fontWeight.
         */
        @Override
        public ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight() {
            ZPlatformUIProtoConstants.ZPFontWeightType result = ZPlatformUIProtoConstants.ZPFontWeightType.forNumber(fontWeight_);
            return result == null ? ZPlatformUIProtoConstants.ZPFontWeightType.UNRECOGNIZED : result;
        }
        /**
         * @param value The enum numeric value on the wire for fontWeight to set.
         */
        private void setFontWeightValue(int value) {
            this.fontWeight_ = value;
        }
        /**
         * @param value The fontWeight to set.
         */
        private void setFontWeight(ZPlatformUIProtoConstants.ZPFontWeightType value) {
            value.getClass();
            this.fontWeight_ = value.getNumber();

        }
        private void clearFontWeight() {

            this.fontWeight_ = 0;
        }

        public static ZPFontStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPFontStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPFontStyle parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPFontStyle parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPFontStyle parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPFontStyle parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPFontStyle parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPFontStyle parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPFontStyle parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPFontStyle parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPFontStyle parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPFontStyle parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPFontStyle parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPFontStyle parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ZPFontStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                                ZPFontStyle, Builder> implements
                ZPFontStyleOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The fontStyleUid.
             */
            @Override
            public String getFontStyleUid() {
                return instance.getFontStyleUid();
            }
            /**
             * @return The bytes for fontStyleUid.
             */
            @Override
            public ByteString
            getFontStyleUidBytes() {
                return instance.getFontStyleUidBytes();
            }
            /**
             * @param value The fontStyleUid to set.
             * @return This builder for chaining.
             */
            public Builder setFontStyleUid(
                    String value) {
                copyOnWrite();
                instance.setFontStyleUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontStyleUid() {
                copyOnWrite();
                instance.clearFontStyleUid();
                return this;
            }
            /**
             * @param value The bytes for fontStyleUid to set.
             * @return This builder for chaining.
             */
            public Builder setFontStyleUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFontStyleUidBytes(value);
                return this;
            }

            /**
             * @return The fontName.
             */
            @Override
            public String getFontName() {
                return instance.getFontName();
            }
            /**
             * @return The bytes for fontName.
             */
            @Override
            public ByteString
            getFontNameBytes() {
                return instance.getFontNameBytes();
            }
            /**
             * @param value The fontName to set.
             * @return This builder for chaining.
             */
            public Builder setFontName(
                    String value) {
                copyOnWrite();
                instance.setFontName(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontName() {
                copyOnWrite();
                instance.clearFontName();
                return this;
            }
            /**
             * @param value The bytes for fontName to set.
             * @return This builder for chaining.
             */
            public Builder setFontNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFontNameBytes(value);
                return this;
            }

            /**
             * @return The fontSize.
             */
            @Override
            public int getFontSize() {
                return instance.getFontSize();
            }
            /**
             * @param value The fontSize to set.
             * @return This builder for chaining.
             */
            public Builder setFontSize(int value) {
                copyOnWrite();
                instance.setFontSize(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontSize() {
                copyOnWrite();
                instance.clearFontSize();
                return this;
            }

            /**
             * @return The enum numeric value on the wire for fontWeight.
             */
            @Override
            public int getFontWeightValue() {
                return instance.getFontWeightValue();
            }
            /**
             * @param value The enum numeric value on the wire for fontWeight to set.
             * @return This builder for chaining.
             */
            public Builder setFontWeightValue(int value) {
                copyOnWrite();
                instance.setFontWeightValue(value);
                return this;
            }
            /**
             * @return The fontWeight.
             */
            @Override
            public ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight() {
                return instance.getFontWeight();
            }
            /**
             * @param value The fontWeight to set.
             * @return This builder for chaining.
             */
            public Builder setFontWeight(ZPlatformUIProtoConstants.ZPFontWeightType value) {
                copyOnWrite();
                instance.setFontWeight(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontWeight() {
                copyOnWrite();
                instance.clearFontWeight();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPFontStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "fontStyleUid_",
                            "fontName_",
                            "fontSize_",
                            "fontWeight_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208"
                                    + "\u0002\u0208\u0003\u0004\u0004\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPFontStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPFontStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<ZPFontStyle>(DEFAULT_INSTANCE);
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

        private static volatile Parser<ZPFontStyle> PARSER;
        private static final ZPFontStyle DEFAULT_INSTANCE = new ZPFontStyle();
        static {
            GeneratedMessageLite.registerDefaultInstance(
                    ZPFontStyle.class, DEFAULT_INSTANCE);
        }
    }

    public interface ZPColorRGBOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The colorUid.
         */
        String getColorUid();
        /**
         * @return The bytes for colorUid.
         */
        ByteString
        getColorUidBytes();

        /**
         * @return The rUid.
         */
        String getRUid();
        /**
         * @return The bytes for rUid.
         */
        ByteString
        getRUidBytes();

        /**
         * @return The r.
         */
        int getR();

        /**
         * @return The g.
         */
        int getG();

        /**
         * @return The b.
         */
        int getB();

        /**
         * @return The a.
         */
        float getA();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ZPColorRGB extends
            GeneratedMessageLite<
                                ZPColorRGB, ZPColorRGB.Builder> implements
            ZPColorRGBOrBuilder {
        private ZPColorRGB() {
            colorUid_ = "";
            rUid_ = "";
        }
        public static final int COLOR_UID_FIELD_NUMBER = 1;
        private String colorUid_;
        /**
         * @return The colorUid.
         */
        @Override
        public String getColorUid() {
            return colorUid_;
        }
        /**
         * @return The bytes for colorUid.
         */
        @Override
        public ByteString
        getColorUidBytes() {
            return ByteString.copyFromUtf8(colorUid_);
        }
        /**
         * @param value The colorUid to set.
         */
        private void setColorUid(
                String value) {
            value.getClass();

            colorUid_ = value;
        }
        private void clearColorUid() {

            colorUid_ = getDefaultInstance().getColorUid();
        }
        /**
         * @param value The bytes for colorUid to set.
         */
        private void setColorUidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            colorUid_ = value.toStringUtf8();

        }

        public static final int R_UID_FIELD_NUMBER = 2;
        private String rUid_;
        /**
         * @return The rUid.
         */
        @Override
        public String getRUid() {
            return rUid_;
        }
        /**
         * @return The bytes for rUid.
         */
        @Override
        public ByteString
        getRUidBytes() {
            return ByteString.copyFromUtf8(rUid_);
        }
        /**
         * @param value The rUid to set.
         */
        private void setRUid(
                String value) {
            value.getClass();

            rUid_ = value;
        }
        private void clearRUid() {

            rUid_ = getDefaultInstance().getRUid();
        }
        /**
         * @param value The bytes for rUid to set.
         */
        private void setRUidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            rUid_ = value.toStringUtf8();

        }

        public static final int R_FIELD_NUMBER = 3;
        private int r_;
        /**
         * @return The r.
         */
        @Override
        public int getR() {
            return r_;
        }
        /**
         * @param value The r to set.
         */
        private void setR(int value) {

            r_ = value;
        }
        private void clearR() {

            r_ = 0;
        }

        public static final int G_FIELD_NUMBER = 4;
        private int g_;
        /**
         * @return The g.
         */
        @Override
        public int getG() {
            return g_;
        }
        /**
         * @param value The g to set.
         */
        private void setG(int value) {

            g_ = value;
        }
        private void clearG() {

            g_ = 0;
        }

        public static final int B_FIELD_NUMBER = 5;
        private int b_;
        /**
         * @return The b.
         */
        @Override
        public int getB() {
            return b_;
        }
        /**
         * @param value The b to set.
         */
        private void setB(int value) {

            b_ = value;
        }
        private void clearB() {

            b_ = 0;
        }

        public static final int A_FIELD_NUMBER = 6;
        private float a_;
        /**
         * @return The a.
         */
        @Override
        public float getA() {
            return a_;
        }
        /**
         * @param value The a to set.
         */
        private void setA(float value) {

            a_ = value;
        }
        private void clearA() {

            a_ = 0F;
        }

        public static ZPColorRGB getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPColorRGB prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPColorRGB parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPColorRGB parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPColorRGB parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPColorRGB parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPColorRGB parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPColorRGB parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPColorRGB parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPColorRGB parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPColorRGB parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPColorRGB parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPColorRGB parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPColorRGB parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ZPColorRGB> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                                ZPColorRGB, Builder> implements
                ZPColorRGBOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The colorUid.
             */
            @Override
            public String getColorUid() {
                return instance.getColorUid();
            }
            /**
             * @return The bytes for colorUid.
             */
            @Override
            public ByteString
            getColorUidBytes() {
                return instance.getColorUidBytes();
            }
            /**
             * @param value The colorUid to set.
             * @return This builder for chaining.
             */
            public Builder setColorUid(
                    String value) {
                copyOnWrite();
                instance.setColorUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearColorUid() {
                copyOnWrite();
                instance.clearColorUid();
                return this;
            }
            /**
             * @param value The bytes for colorUid to set.
             * @return This builder for chaining.
             */
            public Builder setColorUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setColorUidBytes(value);
                return this;
            }

            /**
             * @return The rUid.
             */
            @Override
            public String getRUid() {
                return instance.getRUid();
            }
            /**
             * @return The bytes for rUid.
             */
            @Override
            public ByteString
            getRUidBytes() {
                return instance.getRUidBytes();
            }
            /**
             * @param value The rUid to set.
             * @return This builder for chaining.
             */
            public Builder setRUid(
                    String value) {
                copyOnWrite();
                instance.setRUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearRUid() {
                copyOnWrite();
                instance.clearRUid();
                return this;
            }
            /**
             * @param value The bytes for rUid to set.
             * @return This builder for chaining.
             */
            public Builder setRUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRUidBytes(value);
                return this;
            }

            /**
             * @return The r.
             */
            @Override
            public int getR() {
                return instance.getR();
            }
            /**
             * @param value The r to set.
             * @return This builder for chaining.
             */
            public Builder setR(int value) {
                copyOnWrite();
                instance.setR(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearR() {
                copyOnWrite();
                instance.clearR();
                return this;
            }

            /**
             * @return The g.
             */
            @Override
            public int getG() {
                return instance.getG();
            }
            /**
             * @param value The g to set.
             * @return This builder for chaining.
             */
            public Builder setG(int value) {
                copyOnWrite();
                instance.setG(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearG() {
                copyOnWrite();
                instance.clearG();
                return this;
            }

            /**
             * @return The b.
             */
            @Override
            public int getB() {
                return instance.getB();
            }
            /**
             * @param value The b to set.
             * @return This builder for chaining.
             */
            public Builder setB(int value) {
                copyOnWrite();
                instance.setB(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearB() {
                copyOnWrite();
                instance.clearB();
                return this;
            }

            /**
             * @return The a.
             */
            @Override
            public float getA() {
                return instance.getA();
            }
            /**
             * @param value The a to set.
             * @return This builder for chaining.
             */
            public Builder setA(float value) {
                copyOnWrite();
                instance.setA(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearA() {
                copyOnWrite();
                instance.clearA();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPColorRGB();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "colorUid_",
                            "rUid_",
                            "r_",
                            "g_",
                            "b_",
                            "a_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208"
                                    + "\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPColorRGB> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPColorRGB.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<ZPColorRGB>(DEFAULT_INSTANCE);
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

        private static volatile Parser<ZPColorRGB> PARSER;
        private static final ZPColorRGB DEFAULT_INSTANCE = new ZPColorRGB();
        static {
            GeneratedMessageLite.registerDefaultInstance(
                    ZPColorRGB.class, DEFAULT_INSTANCE);
        }
    }

}
