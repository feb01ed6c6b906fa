package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ZPChartGridHLineStyleOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        String getGridLineColorId();

        ByteString getGridLineColorIdBytes();

        ZPLinePathType getPathType();

        int getPathTypeValue();

        @Override
        boolean isInitialized();
    }

    public static final class ZPChartGridHLineStyle extends
            GeneratedMessageLite<ZPChartGridHLineStyle, ZPChartGridHLineStyle.Builder> implements
            ZPChartGridHLineStyleOrBuilder {
        private static final ZPChartGridHLineStyle DEFAULT_INSTANCE;
        public static final int GRIDLINECOLOR_ID_FIELD_NUMBER = 1;
        private static volatile Parser<ZPChartGridHLineStyle> PARSER;
        public static final int PATHTYPE_FIELD_NUMBER = 2;
        private int pathType_;
        private String gridLineColorId_ = "";

        private ZPChartGridHLineStyle() {
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPChartGridHLineStyle, Builder> implements
                ZPChartGridHLineStyleOrBuilder {
            public Builder() {
                super(ZPChartGridHLineStyle.DEFAULT_INSTANCE);
            }

            @Override
            public String getGridLineColorId() {
                return ((ZPChartGridHLineStyle) this.instance).getGridLineColorId();
            }

            @Override
            public ByteString getGridLineColorIdBytes() {
                return ((ZPChartGridHLineStyle) this.instance).getGridLineColorIdBytes();
            }

            public Builder setGridLineColorId(String str) {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).setGridLineColorId(str);
                return this;
            }

            public Builder setGridLineColorIdBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).setGridLineColorIdBytes(byteString);
                return this;
            }

            public Builder clearGridLineColorId() {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).clearGridLineColorId();
                return this;
            }

            @Override
            public ZPLinePathType getPathType() {
                return ((ZPChartGridHLineStyle) this.instance).getPathType();
            }

            @Override
            public int getPathTypeValue() {
                return ((ZPChartGridHLineStyle) this.instance).getPathTypeValue();
            }

            public Builder setPathType(ZPLinePathType zPLinePathType) {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).setPathType(zPLinePathType);
                return this;
            }

            public Builder setPathTypeValue(int i) {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).setPathTypeValue(i);
                return this;
            }

            public Builder clearPathType() {
                copyOnWrite();
                ((ZPChartGridHLineStyle) this.instance).clearPathType();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPChartGridHLineStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", new Object[]{"gridLineColorId_", "pathType_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPChartGridHLineStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPChartGridHLineStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        @Override
        public String getGridLineColorId() {
            return this.gridLineColorId_;
        }

        @Override
        public ByteString getGridLineColorIdBytes() {
            return ByteString.copyFromUtf8(this.gridLineColorId_);
        }

        @Override
        public ZPLinePathType getPathType() {
            ZPLinePathType forNumber = ZPLinePathType.forNumber(this.pathType_);
            return forNumber == null ? ZPLinePathType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getPathTypeValue() {
            return this.pathType_;
        }

        static {
            ZPChartGridHLineStyle zPChartGridHLineStyle = new ZPChartGridHLineStyle();
            DEFAULT_INSTANCE = zPChartGridHLineStyle;
            GeneratedMessageLite.registerDefaultInstance(ZPChartGridHLineStyle.class,
                    zPChartGridHLineStyle);
        }

        public static ZPChartGridHLineStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ZPChartGridHLineStyle parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    byteBuffer);
        }

        public static ZPChartGridHLineStyle parseFrom(ByteBuffer byteBuffer,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    byteBuffer, extensionRegistryLite);
        }

        public static ZPChartGridHLineStyle parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    byteString);
        }

        public static ZPChartGridHLineStyle parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    byteString, extensionRegistryLite);
        }

        public static ZPChartGridHLineStyle parseFrom(byte[] bArr)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ZPChartGridHLineStyle parseFrom(byte[] bArr,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr,
                    extensionRegistryLite);
        }

        public static ZPChartGridHLineStyle parseFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    inputStream);
        }

        public static ZPChartGridHLineStyle parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    inputStream, extensionRegistryLite);
        }

        public static ZPChartGridHLineStyle parseDelimitedFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, inputStream);
        }

        public static ZPChartGridHLineStyle parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPChartGridHLineStyle parseFrom(CodedInputStream codedInputStream)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    codedInputStream);
        }

        public static ZPChartGridHLineStyle parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPChartGridHLineStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPChartGridHLineStyle zPChartGridHLineStyle) {
            return DEFAULT_INSTANCE.createBuilder(zPChartGridHLineStyle);
        }

        public static Parser<ZPChartGridHLineStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setGridLineColorId(String str) {
            str.getClass();
            this.gridLineColorId_ = str;
        }

        private void clearGridLineColorId() {
            this.gridLineColorId_ = getDefaultInstance().getGridLineColorId();
        }

        private void setGridLineColorIdBytes(ByteString byteString) {
            byteString.getClass();
            checkByteStringIsUtf8(byteString);
            this.gridLineColorId_ = byteString.toStringUtf8();
        }

        private void setPathTypeValue(int i) {
            this.pathType_ = i;
        }

        private void setPathType(ZPLinePathType zPLinePathType) {
            zPLinePathType.getClass();
            this.pathType_ = zPLinePathType.getNumber();
        }

        private void clearPathType() {
            this.pathType_ = 0;
        }
    }

    public interface ZPLinePointerStyleOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        FloatValue getInnerRadius();

        FloatValue getOuterRadius();

        ZPBorderStyle getPointerBorderStyle();

        String getPointerColor();

        ByteString getPointerColorBytes();

        boolean hasInnerRadius();

        boolean hasOuterRadius();

        boolean hasPointerBorderStyle();

        @Override
        boolean isInitialized();
    }

    public static final class ZPLinePointerStyle extends
            GeneratedMessageLite<ZPLinePointerStyle, ZPLinePointerStyle.Builder> implements
            ZPLinePointerStyleOrBuilder {
        private static final ZPLinePointerStyle DEFAULT_INSTANCE;
        public static final int INNERRADIUS_FIELD_NUMBER = 2;
        public static final int OUTERRADIUS_FIELD_NUMBER = 1;
        private static volatile Parser<ZPLinePointerStyle> PARSER;
        public static final int POINTERBORDERSTYLE_FIELD_NUMBER = 4;
        public static final int POINTERCOLOR_FIELD_NUMBER = 3;
        private FloatValue innerRadius_;
        private FloatValue outerRadius_;
        private ZPBorderStyle pointerBorderStyle_;
        private String pointerColor_ = "";

        private ZPLinePointerStyle() {
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPLinePointerStyle, Builder> implements
                ZPLinePointerStyleOrBuilder {
            public Builder() {
                super(ZPLinePointerStyle.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasOuterRadius() {
                return ((ZPLinePointerStyle) this.instance).hasOuterRadius();
            }

            @Override
            public FloatValue getOuterRadius() {
                return ((ZPLinePointerStyle) this.instance).getOuterRadius();
            }

            public Builder setOuterRadius(FloatValue floatValue) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setOuterRadius(floatValue);
                return this;
            }

            public Builder setOuterRadius(FloatValue.Builder builder) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setOuterRadius(builder);
                return this;
            }

            public Builder mergeOuterRadius(FloatValue floatValue) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).mergeOuterRadius(floatValue);
                return this;
            }

            public Builder clearOuterRadius() {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).clearOuterRadius();
                return this;
            }

            @Override
            public boolean hasInnerRadius() {
                return ((ZPLinePointerStyle) this.instance).hasInnerRadius();
            }

            @Override
            public FloatValue getInnerRadius() {
                return ((ZPLinePointerStyle) this.instance).getInnerRadius();
            }

            public Builder setInnerRadius(FloatValue floatValue) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setInnerRadius(floatValue);
                return this;
            }

            public Builder setInnerRadius(FloatValue.Builder builder) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setInnerRadius(builder);
                return this;
            }

            public Builder mergeInnerRadius(FloatValue floatValue) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).mergeInnerRadius(floatValue);
                return this;
            }

            public Builder clearInnerRadius() {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).clearInnerRadius();
                return this;
            }

            @Override
            public String getPointerColor() {
                return ((ZPLinePointerStyle) this.instance).getPointerColor();
            }

            @Override
            public ByteString getPointerColorBytes() {
                return ((ZPLinePointerStyle) this.instance).getPointerColorBytes();
            }

            public Builder setPointerColor(String str) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setPointerColor(str);
                return this;
            }

            public Builder clearPointerColor() {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).clearPointerColor();
                return this;
            }

            public Builder setPointerColorBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setPointerColorBytes(byteString);
                return this;
            }

            @Override
            public boolean hasPointerBorderStyle() {
                return ((ZPLinePointerStyle) this.instance).hasPointerBorderStyle();
            }

            @Override
            public ZPBorderStyle getPointerBorderStyle() {
                return ((ZPLinePointerStyle) this.instance).getPointerBorderStyle();
            }

            public Builder setPointerBorderStyle(ZPBorderStyle zPBorderStyle) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setPointerBorderStyle(zPBorderStyle);
                return this;
            }

            public Builder setPointerBorderStyle(ZPBorderStyle.Builder builder) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).setPointerBorderStyle(builder);
                return this;
            }

            public Builder mergePointerBorderStyle(ZPBorderStyle zPBorderStyle) {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).mergePointerBorderStyle(zPBorderStyle);
                return this;
            }

            public Builder clearPointerBorderStyle() {
                copyOnWrite();
                ((ZPLinePointerStyle) this.instance).clearPointerBorderStyle();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPLinePointerStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\u0208\u0004\t", new Object[]{"outerRadius_", "innerRadius_", "pointerColor_", "pointerBorderStyle_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPLinePointerStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPLinePointerStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        @Override
        public boolean hasOuterRadius() {
            return this.outerRadius_ != null;
        }

        @Override
        public FloatValue getOuterRadius() {
            FloatValue floatValue = this.outerRadius_;
            return floatValue == null ? FloatValue.getDefaultInstance() : floatValue;
        }

        @Override
        public boolean hasInnerRadius() {
            return this.innerRadius_ != null;
        }

        @Override
        public FloatValue getInnerRadius() {
            FloatValue floatValue = this.innerRadius_;
            return floatValue == null ? FloatValue.getDefaultInstance() : floatValue;
        }

        @Override
        public String getPointerColor() {
            return this.pointerColor_;
        }

        @Override
        public ByteString getPointerColorBytes() {
            return ByteString.copyFromUtf8(this.pointerColor_);
        }

        @Override
        public boolean hasPointerBorderStyle() {
            return this.pointerBorderStyle_ != null;
        }

        @Override
        public ZPBorderStyle getPointerBorderStyle() {
            ZPBorderStyle zPBorderStyle = this.pointerBorderStyle_;
            return zPBorderStyle == null ? ZPBorderStyle.getDefaultInstance() : zPBorderStyle;
        }

        static {
            ZPLinePointerStyle zPLinePointerStyle = new ZPLinePointerStyle();
            DEFAULT_INSTANCE = zPLinePointerStyle;
            GeneratedMessageLite.registerDefaultInstance(ZPLinePointerStyle.class, zPLinePointerStyle);
        }

        public static ZPLinePointerStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ZPLinePointerStyle parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPLinePointerStyle parseFrom(ByteBuffer byteBuffer,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZPLinePointerStyle parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ZPLinePointerStyle parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ZPLinePointerStyle parseFrom(byte[] bArr)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ZPLinePointerStyle parseFrom(byte[] bArr,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static ZPLinePointerStyle parseFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPLinePointerStyle parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    inputStream, extensionRegistryLite);
        }

        public static ZPLinePointerStyle parseDelimitedFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, inputStream);
        }

        public static ZPLinePointerStyle parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                    inputStream, extensionRegistryLite);
        }

        public static ZPLinePointerStyle parseFrom(CodedInputStream codedInputStream)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ZPLinePointerStyle parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return (ZPLinePointerStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPLinePointerStyle zPLinePointerStyle) {
            return DEFAULT_INSTANCE.createBuilder(zPLinePointerStyle);
        }

        public static Parser<ZPLinePointerStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setOuterRadius(FloatValue floatValue) {
            floatValue.getClass();
            this.outerRadius_ = floatValue;
        }

        private void setOuterRadius(FloatValue.Builder builder) {
            this.outerRadius_ = builder.build();
        }

        private void mergeOuterRadius(FloatValue floatValue) {
            floatValue.getClass();
            FloatValue floatValue2 = this.outerRadius_;
            if (floatValue2 == null || floatValue2 == FloatValue.getDefaultInstance()) {
                this.outerRadius_ = floatValue;
            } else {
                this.outerRadius_ = FloatValue.newBuilder(this.outerRadius_).mergeFrom(floatValue).buildPartial();
            }
        }

        private void clearOuterRadius() {
            this.outerRadius_ = null;
        }

        private void setInnerRadius(FloatValue floatValue) {
            floatValue.getClass();
            this.innerRadius_ = floatValue;
        }

        private void setInnerRadius(FloatValue.Builder builder) {
            this.innerRadius_ = builder.build();
        }

        private void mergeInnerRadius(FloatValue floatValue) {
            floatValue.getClass();
            FloatValue floatValue2 = this.innerRadius_;
            if (floatValue2 == null || floatValue2 == FloatValue.getDefaultInstance()) {
                this.innerRadius_ = floatValue;
            } else {
                this.innerRadius_ = FloatValue.newBuilder(this.innerRadius_).mergeFrom(floatValue).buildPartial();
            }
        }

        private void clearInnerRadius() {
            this.innerRadius_ = null;
        }

        private void setPointerColor(String str) {
            str.getClass();
            this.pointerColor_ = str;
        }

        private void clearPointerColor() {
            this.pointerColor_ = getDefaultInstance().getPointerColor();
        }

        private void setPointerColorBytes(ByteString byteString) {
            byteString.getClass();
            checkByteStringIsUtf8(byteString);
            this.pointerColor_ = byteString.toStringUtf8();
        }

        private void setPointerBorderStyle(ZPBorderStyle zPBorderStyle) {
            zPBorderStyle.getClass();
            this.pointerBorderStyle_ = zPBorderStyle;
        }

        private void setPointerBorderStyle(ZPBorderStyle.Builder builder) {
            this.pointerBorderStyle_ = builder.build();
        }

        private void mergePointerBorderStyle(ZPBorderStyle zPBorderStyle) {
            zPBorderStyle.getClass();
            ZPBorderStyle zPBorderStyle2 = this.pointerBorderStyle_;
            if (zPBorderStyle2 == null || zPBorderStyle2 == ZPBorderStyle.getDefaultInstance()) {
                this.pointerBorderStyle_ = zPBorderStyle;
            } else {
                this.pointerBorderStyle_ = ZPBorderStyle.newBuilder(this.pointerBorderStyle_).mergeFrom(zPBorderStyle).buildPartial();
            }
        }

        private void clearPointerBorderStyle() {
            this.pointerBorderStyle_ = null;
        }
    }
}
