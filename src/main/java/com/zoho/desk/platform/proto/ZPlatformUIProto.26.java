package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

    public interface ZPGradientStyleOrBuilder extends
            MessageLiteOrBuilder{

        String getColorId(int index);

        ByteString
        getColorIdBytes(int index);

        int getColorIdCount();

        List<String> getColorIdList();

        int getDirectionValue();

        ZPDirection getDirection();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public  static final class ZPGradientStyle extends
            GeneratedMessageLite<ZPGradientStyle,
                    ZPGradientStyle.Builder> implements
            ZPGradientStyleOrBuilder {
        private ZPGradientStyle() {
            colorId_ = emptyProtobufList();
        }
        public static final int COLOR_ID_FIELD_NUMBER = 1;
        private Internal.ProtobufList<String> colorId_;
        /**
         * <code>repeated string color_id = 1;</code>
         */
        public List<String> getColorIdList() {
            return colorId_;
        }
        /**
         * <code>repeated string color_id = 1;</code>
         */
        public int getColorIdCount() {
            return colorId_.size();
        }
        /**
         * <code>repeated string color_id = 1;</code>
         */
        public String getColorId(int index) {
            return colorId_.get(index);
        }
        /**
         * <code>repeated string color_id = 1;</code>
         */
        public ByteString
        getColorIdBytes(int index) {
            return ByteString.copyFromUtf8(
                    colorId_.get(index));
        }
        private void ensureColorIdIsMutable() {
            if (!colorId_.isModifiable()) {
                colorId_ =
                        GeneratedMessageLite.mutableCopy(colorId_);
            }
        }
        /**
         * <code>repeated string color_id = 1;</code>
         * @param index The index to set the value at.
         * @param value The colorId to set.
         */
        private void setColorId(
                int index, String value) {
            value.getClass();
            ensureColorIdIsMutable();
            colorId_.set(index, value);
        }
        /**
         * <code>repeated string color_id = 1;</code>
         * @param value The colorId to add.
         */
        private void addColorId(
                String value) {
            value.getClass();
            ensureColorIdIsMutable();
            colorId_.add(value);
        }
        /**
         * <code>repeated string color_id = 1;</code>
         * @param values The colorId to add.
         */
        private void addAllColorId(
                Iterable<String> values) {
            ensureColorIdIsMutable();
            AbstractMessageLite.addAll(
                    values, colorId_);
        }
        /**
         * <code>repeated string color_id = 1;</code>
         */
        private void clearColorId() {
            colorId_ = emptyProtobufList();
        }
        /**
         * <code>repeated string color_id = 1;</code>
         * @param value The bytes of the colorId to add.
         */
        private void addColorIdBytes(
                ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureColorIdIsMutable();
            colorId_.add(value.toStringUtf8());
        }

        public static final int DIRECTION_FIELD_NUMBER = 2;
        private int direction_;
        /**
         * <code>ZPDirection direction = 2;</code>
         */
        public int getDirectionValue() {
            return direction_;
        }
        /**
         * <code>ZPDirection direction = 2;</code>
         */
        public ZPDirection getDirection() {
            ZPDirection result = ZPDirection.forNumber(direction_);
            return result == null ? ZPDirection.UNRECOGNIZED : result;
        }
        /**
         * <code>ZPDirection direction = 2;</code>
         * @param value The enum numeric value on the wire for direction to set.
         */
        private void setDirectionValue(int value) {
            direction_ = value;
        }
        /**
         * <code>ZPDirection direction = 2;</code>
         * @param value The direction to set.
         */
        private void setDirection(ZPDirection value) {
            value.getClass();
            direction_ = value.getNumber();
        }
        /**
         * <code>ZPDirection direction = 2;</code>
         */
        private void clearDirection() {
            direction_ = 0;
        }

        public static ZPGradientStyle parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPGradientStyle parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPGradientStyle parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPGradientStyle parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPGradientStyle parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ZPGradientStyle parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPGradientStyle parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPGradientStyle parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPGradientStyle parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ZPGradientStyle parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPGradientStyle parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPGradientStyle parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPGradientStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPGradientStyle, Builder> implements
                ZPGradientStyleOrBuilder {
            // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPGradientStyle.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated string color_id = 1;</code>
             */
            public List<String>
            getColorIdList() {
                return Collections.unmodifiableList(
                        instance.getColorIdList());
            }
            /**
             * <code>repeated string color_id = 1;</code>
             */
            public int getColorIdCount() {
                return instance.getColorIdCount();
            }
            /**
             * <code>repeated string color_id = 1;</code>
             */
            public String getColorId(int index) {
                return instance.getColorId(index);
            }
            /**
             * <code>repeated string color_id = 1;</code>
             */
            public ByteString
            getColorIdBytes(int index) {
                return instance.getColorIdBytes(index);
            }
            /**
             * <code>repeated string color_id = 1;</code>
             * @param value The colorId to set.
             * @return This builder for chaining.
             */
            public Builder setColorId(
                    int index, String value) {
                copyOnWrite();
                instance.setColorId(index, value);
                return this;
            }
            /**
             * <code>repeated string color_id = 1;</code>
             * @param value The colorId to add.
             * @return This builder for chaining.
             */
            public Builder addColorId(
                    String value) {
                copyOnWrite();
                instance.addColorId(value);
                return this;
            }
            /**
             * <code>repeated string color_id = 1;</code>
             * @param values The colorId to add.
             * @return This builder for chaining.
             */
            public Builder addAllColorId(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllColorId(values);
                return this;
            }
            /**
             * <code>repeated string color_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearColorId() {
                copyOnWrite();
                instance.clearColorId();
                return this;
            }
            /**
             * <code>repeated string color_id = 1;</code>
             * @param value The bytes of the colorId to add.
             * @return This builder for chaining.
             */
            public Builder addColorIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addColorIdBytes(value);
                return this;
            }


            /**
             * <code>ZPDirection direction = 2;</code>
             */
            public int getDirectionValue() {
                return instance.getDirectionValue();
            }
            /**
             * <code>ZPDirection direction = 2;</code>
             * @param value The enum numeric value on the wire for direction to set.
             * @return This builder for chaining.
             */
            public Builder setDirectionValue(int value) {
                copyOnWrite();
                instance.setDirectionValue(value);
                return this;
            }
            /**
             * <code>ZPDirection direction = 2;</code>
             */
            public ZPDirection getDirection() {
                return instance.getDirection();
            }
            /**
             * <code>ZPDirection direction = 2;</code>
             * @param value The direction to set.
             * @return This builder for chaining.
             */
            public Builder setDirection(ZPDirection value) {
                copyOnWrite();
                instance.setDirection(value);
                return this;
            }
            /**
             * <code>ZPDirection direction = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearDirection() {
                copyOnWrite();
                instance.clearDirection();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPGradientStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "colorId_",
                            "direction_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a" +
                                    "\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ZPGradientStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPGradientStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ZPGradientStyle>(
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


        private static final ZPGradientStyle DEFAULT_INSTANCE;
        static {
            ZPGradientStyle defaultInstance = new ZPGradientStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPGradientStyle.class, defaultInstance);
        }

        public static ZPGradientStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ZPGradientStyle> PARSER;

        public static com.google.protobuf.Parser<ZPGradientStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ZPImageStyleOrBuilder extends
            MessageLiteOrBuilder{

        String getImagePath();

        ByteString
        getImagePathBytes();

        int getFetchTypeValue();

        ZPImageStyle.ZPImageFetchType getFetchType();

        int getContentTypeValue();

        ZPImageStyle.ZPImageContentType getContentType();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public  static final class ZPImageStyle extends
            GeneratedMessageLite<ZPImageStyle,
                    ZPImageStyle.Builder> implements
            ZPImageStyleOrBuilder {
        private ZPImageStyle() {
            imagePath_ = "";
        }
        public enum ZPImageContentType implements Internal.EnumLite {
            /**
             * <code>fill = 0;</code>
             */
            fill(0),
            /**
             * <code>contain = 1;</code>
             */
            contain(1),
            /**
             * <code>cover = 2;</code>
             */
            cover(2),
            /**
             * <code>center = 3;</code>
             */
            center(3),
            UNRECOGNIZED(-1),
            ;

            public static final int fill_VALUE = 0;
            public static final int contain_VALUE = 1;
            public static final int cover_VALUE = 2;
            public static final int center_VALUE = 3;
            public final int number;

            private ZPImageContentType(int value) {
                number = value;
            }


            public static ZPImageContentType forNumber(int value) {
                switch (value) {
                    case 0:
                        return fill;
                    case 1:
                        return contain;
                    case 2:
                        return cover;
                    case 3:
                        return center;
                    default:
                        return null;
                }
            }

            public static final class ZPImageContentTypeVerifier implements
                    Internal.EnumVerifier{
                public static final Internal.EnumVerifier verifier = new ZPImageContentTypeVerifier();

                public boolean isInRange(int number) {
                    return ZPImageContentType.forNumber(number) != null;
                }
            }

            public static Internal.EnumLiteMap<ZPImageContentType> internalGetValueMap() {
                return valueMap;
            }
            public static final Internal.EnumLiteMap<
                    ZPImageContentType> valueMap =
                    new Internal.EnumLiteMap<ZPImageContentType>() {
                        public ZPImageContentType findValueByNumber(int number) {
                            return ZPImageContentType.forNumber(number);
                        }
                    };
            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPImageContentTypeVerifier.verifier;
            }
            @Deprecated
            public static ZPImageContentType valueOf(int value) {
                return forNumber(value);
            }

            public final int getNumber() {

                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return number;
            }
        }

        public enum ZPImageFetchType implements Internal.EnumLite {
            /**
             * <code>urlType = 0;</code>
             */
            urlType(0),
            /**
             * <code>stream = 1;</code>
             */
            stream(1),
            UNRECOGNIZED(-1),
            ;

            public static final int urlType_VALUE = 0;
            public static final int stream_VALUE = 1;
            public final int number;

            private ZPImageFetchType(int value) {
                number = value;
            }


            public static ZPImageFetchType forNumber(int value) {
                switch (value) {
                    case 0:
                        return urlType;
                    case 1:
                        return stream;
                    default:
                        return null;
                }
            }

            public static final class ZPImageFetchTypeVerifier implements
                    Internal.EnumVerifier{
                public static final Internal.EnumVerifier verifier = new ZPImageFetchTypeVerifier();

                public boolean isInRange(int number) {
                    return ZPImageFetchType.forNumber(number) != null;
                }
            }

            public static Internal.EnumLiteMap<ZPImageFetchType> internalGetValueMap() {
                return valueMap;
            }
            public static final Internal.EnumLiteMap<
                    ZPImageFetchType> valueMap =
                    new Internal.EnumLiteMap<ZPImageFetchType>() {
                        public ZPImageFetchType findValueByNumber(int number) {
                            return ZPImageFetchType.forNumber(number);
                        }
                    };
            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPImageFetchTypeVerifier.verifier;
            }
            @Deprecated
            public static ZPImageFetchType valueOf(int value) {
                return forNumber(value);
            }

            public final int getNumber() {

                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return number;
            }
        }

        public static final int IMAGEPATH_FIELD_NUMBER = 1;
        private String imagePath_;
        /**
         * <code>string imagePath = 1;</code>
         */
        public String getImagePath() {
            return imagePath_;
        }
        /**
         * <code>string imagePath = 1;</code>
         */
        public ByteString
        getImagePathBytes() {
            return ByteString.copyFromUtf8(imagePath_);
        }
        /**
         * <code>string imagePath = 1;</code>
         * @param value The imagePath to set.
         */
        private void setImagePath(
                String value) {
            value.getClass();
            imagePath_ = value;
        }
        /**
         * <code>string imagePath = 1;</code>
         */
        private void clearImagePath() {

            imagePath_ = getDefaultInstance().getImagePath();
        }
        /**
         * <code>string imagePath = 1;</code>
         * @param value The bytes for imagePath to set.
         */
        private void setImagePathBytes(
                ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            imagePath_ = value.toStringUtf8();
        }

        public static final int FETCHTYPE_FIELD_NUMBER = 2;
        private int fetchType_;
        /**
         * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
         */
        public int getFetchTypeValue() {
            return fetchType_;
        }
        /**
         * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
         */
        public ZPImageFetchType getFetchType() {
            ZPImageFetchType result = ZPImageFetchType.forNumber(fetchType_);
            return result == null ? ZPImageFetchType.UNRECOGNIZED : result;
        }
        /**
         * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
         * @param value The enum numeric value on the wire for fetchType to set.
         */
        private void setFetchTypeValue(int value) {
            fetchType_ = value;
        }
        /**
         * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
         * @param value The fetchType to set.
         */
        private void setFetchType(ZPImageFetchType value) {
            value.getClass();
            fetchType_ = value.getNumber();
        }
        /**
         * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
         */
        private void clearFetchType() {
            fetchType_ = 0;
        }

        public static final int CONTENTTYPE_FIELD_NUMBER = 3;
        private int contentType_;
        /**
         * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
         */
        public int getContentTypeValue() {
            return contentType_;
        }
        /**
         * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
         */
        public ZPImageContentType getContentType() {
            ZPImageContentType result = ZPImageContentType.forNumber(contentType_);
            return result == null ? ZPImageContentType.UNRECOGNIZED : result;
        }
        /**
         * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
         * @param value The enum numeric value on the wire for contentType to set.
         */
        private void setContentTypeValue(int value) {
            contentType_ = value;
        }
        /**
         * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
         * @param value The contentType to set.
         */
        private void setContentType(ZPImageContentType value) {
            value.getClass();
            contentType_ = value.getNumber();
        }
        /**
         * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
         */
        private void clearContentType() {
            contentType_ = 0;
        }

        public static ZPImageStyle parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPImageStyle parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPImageStyle parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPImageStyle parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPImageStyle parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ZPImageStyle parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPImageStyle parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPImageStyle parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPImageStyle parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ZPImageStyle parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPImageStyle parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ZPImageStyle parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPImageStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPImageStyle, Builder> implements
                ZPImageStyleOrBuilder {
            // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPImageStyle.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string imagePath = 1;</code>
             */
            public String getImagePath() {
                return instance.getImagePath();
            }
            /**
             * <code>string imagePath = 1;</code>
             */
            public ByteString
            getImagePathBytes() {
                return instance.getImagePathBytes();
            }
            /**
             * <code>string imagePath = 1;</code>
             * @param value The imagePath to set.
             * @return This builder for chaining.
             */
            public Builder setImagePath(
                    String value) {
                copyOnWrite();
                instance.setImagePath(value);
                return this;
            }
            /**
             * <code>string imagePath = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearImagePath() {
                copyOnWrite();
                instance.clearImagePath();
                return this;
            }
            /**
             * <code>string imagePath = 1;</code>
             * @param value The bytes for imagePath to set.
             * @return This builder for chaining.
             */
            public Builder setImagePathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setImagePathBytes(value);
                return this;
            }


            /**
             * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
             */
            public int getFetchTypeValue() {
                return instance.getFetchTypeValue();
            }
            /**
             * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
             * @param value The enum numeric value on the wire for fetchType to set.
             * @return This builder for chaining.
             */
            public Builder setFetchTypeValue(int value) {
                copyOnWrite();
                instance.setFetchTypeValue(value);
                return this;
            }
            /**
             * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
             */
            public ZPImageFetchType getFetchType() {
                return instance.getFetchType();
            }
            /**
             * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
             * @param value The fetchType to set.
             * @return This builder for chaining.
             */
            public Builder setFetchType(ZPImageFetchType value) {
                copyOnWrite();
                instance.setFetchType(value);
                return this;
            }
            /**
             * <code>ZPImageStyle.ZPImageFetchType fetchType = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearFetchType() {
                copyOnWrite();
                instance.clearFetchType();
                return this;
            }


            /**
             * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
             */
            public int getContentTypeValue() {
                return instance.getContentTypeValue();
            }
            /**
             * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
             * @param value The enum numeric value on the wire for contentType to set.
             * @return This builder for chaining.
             */
            public Builder setContentTypeValue(int value) {
                copyOnWrite();
                instance.setContentTypeValue(value);
                return this;
            }
            /**
             * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
             */
            public ZPImageContentType getContentType() {
                return instance.getContentType();
            }
            /**
             * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
             * @param value The contentType to set.
             * @return This builder for chaining.
             */
            public Builder setContentType(ZPImageContentType value) {
                copyOnWrite();
                instance.setContentType(value);
                return this;
            }
            /**
             * <code>ZPImageStyle.ZPImageContentType contentType = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearContentType() {
                copyOnWrite();
                instance.clearContentType();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPImageStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "imagePath_",
                            "fetchType_",
                            "contentType_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\f\u0003\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ZPImageStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPImageStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ZPImageStyle>(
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


        private static final ZPImageStyle DEFAULT_INSTANCE;
        static {
            ZPImageStyle defaultInstance = new ZPImageStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPImageStyle.class, defaultInstance);
        }

        public static ZPImageStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ZPImageStyle> PARSER;

        public static com.google.protobuf.Parser<ZPImageStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
