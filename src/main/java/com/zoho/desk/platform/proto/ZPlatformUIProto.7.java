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

    public interface ZPAnimationOrBuilder extends MessageLiteOrBuilder {
        ZPAnimation.ZPAnimationType getAnimationType();

        int getAnimationTypeValue();

        ZPAnimation.ZPAnimationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasConfiguration();

        @Override
        boolean isInitialized();
    }

    public static final class ZPAnimation extends
            GeneratedMessageLite<ZPAnimation, ZPAnimation.Builder> implements
            ZPAnimationOrBuilder {
        private static volatile Parser<ZPAnimation> PARSER;
        private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();
        private int animationType_;
        private ZPAnimationConfiguration configuration_;


        public interface ZPAnimationConfigurationOrBuilder extends MessageLiteOrBuilder {
            float getAlpha();

            int getAngle();

            @Override
            MessageLite getDefaultInstanceForType();

            float getDelay();

            ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment();

            int getDestinationSegmentValue();

            float getDistance();

            float getDuration();

            boolean getReverse();

            float getScale();

            ZPAnimationConfiguration.ZPPosition getTranslationValue();

            float getXPos();

            float getYPos();

            boolean hasTranslationValue();

            @Override
            boolean isInitialized();
        }

        private ZPAnimation() {
        }

        private void clearAnimationType() {
            this.animationType_ = 0;
        }

        private void clearConfiguration() {
            this.configuration_ = null;
        }

        public static ZPAnimation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeConfiguration(ZPAnimationConfiguration configuration) {
            configuration.getClass();
            ZPAnimationConfiguration current = this.configuration_;
            if (current == null || current == ZPAnimationConfiguration.getDefaultInstance()) {
                this.configuration_ = configuration;
                return;
            }
            this.configuration_ = ZPAnimationConfiguration.newBuilder(this.configuration_).mergeFrom(configuration).buildPartial();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPAnimation animation) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(animation);
        }

        public static ZPAnimation parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPAnimation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPAnimation parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ZPAnimation parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static ZPAnimation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPAnimation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPAnimation parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPAnimation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPAnimation parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPAnimation parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ZPAnimation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPAnimation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZPAnimation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAnimationType(ZPAnimationType animationType) {
            animationType.getClass();
            this.animationType_ = animationType.getNumber();
        }

        private void setAnimationTypeValue(int value) {
            this.animationType_ = value;
        }

        private void setConfiguration(ZPAnimationConfiguration.Builder builder) {
            this.configuration_ = builder.build();
        }

        private void setConfiguration(ZPAnimationConfiguration configuration) {
            configuration.getClass();
            this.configuration_ = configuration;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPAnimation();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"animationType_", "configuration_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPAnimation> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPAnimation.class) {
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

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder
        public ZPAnimationType getAnimationType() {
            ZPAnimationType forNumber = ZPAnimationType.forNumber(this.animationType_);
            return forNumber == null ? ZPAnimationType.UNRECOGNIZED : forNumber;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder
        public int getAnimationTypeValue() {
            return this.animationType_;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder
        public ZPAnimationConfiguration getConfiguration() {
            ZPAnimationConfiguration configuration = this.configuration_;
            return configuration == null ? ZPAnimationConfiguration.getDefaultInstance() : configuration;
        }

        @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder
        public boolean hasConfiguration() {
            return this.configuration_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZPAnimation, Builder> implements
                ZPAnimationOrBuilder {
            @Override
            public ZPAnimationType getAnimationType() {
                return ((ZPAnimation) this.instance).getAnimationType();
            }

            @Override
            public int getAnimationTypeValue() {
                return ((ZPAnimation) this.instance).getAnimationTypeValue();
            }

            @Override
            public ZPAnimationConfiguration getConfiguration() {
                return ((ZPAnimation) this.instance).getConfiguration();
            }

            @Override
            public boolean hasConfiguration() {
                return ((ZPAnimation) this.instance).hasConfiguration();
            }

            public Builder() {
                super(ZPAnimation.DEFAULT_INSTANCE);
            }

            public Builder mergeConfiguration(ZPAnimationConfiguration configuration) {
                copyOnWrite();
                ((ZPAnimation) this.instance).mergeConfiguration(configuration);
                return this;
            }

            public Builder setConfiguration(ZPAnimationConfiguration.Builder builder) {
                copyOnWrite();
                ((ZPAnimation) this.instance).setConfiguration(builder);
                return this;
            }

            public Builder clearAnimationType() {
                copyOnWrite();
                ((ZPAnimation) this.instance).clearAnimationType();
                return this;
            }

            public Builder clearConfiguration() {
                copyOnWrite();
                ((ZPAnimation) this.instance).clearConfiguration();
                return this;
            }

            public Builder setConfiguration(ZPAnimationConfiguration configuration) {
                copyOnWrite();
                ((ZPAnimation) this.instance).setConfiguration(configuration);
                return this;
            }

            public Builder setAnimationType(ZPAnimationType animationType) {
                copyOnWrite();
                ((ZPAnimation) this.instance).setAnimationType(animationType);
                return this;
            }

            public Builder setAnimationTypeValue(int value) {
                copyOnWrite();
                ((ZPAnimation) this.instance).setAnimationTypeValue(value);
                return this;
            }
        }

        public static final class ZPAnimationConfiguration extends
                GeneratedMessageLite<ZPAnimationConfiguration, ZPAnimationConfiguration.Builder> implements
                ZPAnimationConfigurationOrBuilder {
            public static final int ALPHA_FIELD_NUMBER = 6;
            public static final int ANGLE_FIELD_NUMBER = 5;
            public static final int DELAY_FIELD_NUMBER = 8;
            public static final int DESTINATIONSEGMENT_FIELD_NUMBER = 10;
            public static final int DISTANCE_FIELD_NUMBER = 7;
            public static final int DURATION_FIELD_NUMBER = 1;
            public static final int REVERSE_FIELD_NUMBER = 9;
            public static final int SCALE_FIELD_NUMBER = 4;
            public static final int TRANSLATIONVALUE_FIELD_NUMBER = 11;
            public static final int XPOS_FIELD_NUMBER = 2;
            public static final int YPOS_FIELD_NUMBER = 3;
            private static final ZPAnimationConfiguration DEFAULT_INSTANCE = new ZPAnimationConfiguration();
            private static volatile Parser<ZPAnimationConfiguration> PARSER;
            private float alpha_;
            private int angle_;
            private float delay_;
            private int destinationSegment_;
            private float distance_;
            private float duration_;
            private boolean reverse_;
            private float scale_;
            private ZPPosition translationValue_;
            private float xPos_;
            private float yPos_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPAnimationConfiguration.class, DEFAULT_INSTANCE);
            }

            private ZPAnimationConfiguration() {
            }

            private void clearAlpha() {
                this.alpha_ = 0.0f;
            }

            private void clearAngle() {
                this.angle_ = 0;
            }

            private void clearDelay() {
                this.delay_ = 0.0f;
            }

            private void clearDestinationSegment() {
                this.destinationSegment_ = 0;
            }

            private void clearDistance() {
                this.distance_ = 0.0f;
            }

            private void clearDuration() {
                this.duration_ = 0.0f;
            }

            private void clearReverse() {
                this.reverse_ = false;
            }

            private void clearScale() {
                this.scale_ = 0.0f;
            }

            private void clearTranslationValue() {
                this.translationValue_ = null;
            }

            private void clearXPos() {
                this.xPos_ = 0.0f;
            }

            private void clearYPos() {
                this.yPos_ = 0.0f;
            }

            public static ZPAnimationConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeTranslationValue(ZPPosition position) {
                position.getClass();
                ZPPosition current = this.translationValue_;
                if (current == null || current == ZPPosition.getDefaultInstance()) {
                    this.translationValue_ = position;
                    return;
                }
                this.translationValue_ = ZPPosition.newBuilder(this.translationValue_).mergeFrom(position).buildPartial();
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPAnimationConfiguration configuration) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(configuration);
            }

            public static ZPAnimationConfiguration parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ZPAnimationConfiguration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static ZPAnimationConfiguration parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPAnimationConfiguration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ZPAnimationConfiguration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static ZPAnimationConfiguration parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPAnimationConfiguration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPAnimationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<ZPAnimationConfiguration> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setAlpha(float value) {
                this.alpha_ = value;
            }

            private void setAngle(int value) {
                this.angle_ = value;
            }

            private void setDelay(float value) {
                this.delay_ = value;
            }

            private void setDestinationSegment(ZPlatformUIProtoConstants.ZPSegmentType segmentType) {
                segmentType.getClass();
                this.destinationSegment_ = segmentType.getNumber();
            }

            private void setDestinationSegmentValue(int value) {
                this.destinationSegment_ = value;
            }

            private void setDistance(float value) {
                this.distance_ = value;
            }

            private void setDuration(float value) {
                this.duration_ = value;
            }

            private void setReverse(boolean value) {
                this.reverse_ = value;
            }

            private void setScale(float value) {
                this.scale_ = value;
            }

            private void setTranslationValue(ZPPosition.Builder builder) {
                this.translationValue_ = builder.build();
            }

            private void setTranslationValue(ZPPosition position) {
                position.getClass();
                this.translationValue_ = position;
            }

            private void setXPos(float value) {
                this.xPos_ = value;
            }

            private void setYPos(float value) {
                this.yPos_ = value;
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPAnimationConfiguration();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0004\u0006\u0001\u0007\u0001\b\u0001\t\u0007\n\f\u000b\t", new Object[]{"duration_", "xPos_", "yPos_", "scale_", "angle_", "alpha_", "distance_", "delay_", "reverse_", "destinationSegment_", "translationValue_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ZPAnimationConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPAnimationConfiguration.class) {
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

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getAlpha() {
                return this.alpha_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public int getAngle() {
                return this.angle_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getDelay() {
                return this.delay_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment() {
                ZPlatformUIProtoConstants.ZPSegmentType forNumber = ZPlatformUIProtoConstants.ZPSegmentType.forNumber(this.destinationSegment_);
                return forNumber == null ? ZPlatformUIProtoConstants.ZPSegmentType.UNRECOGNIZED : forNumber;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public int getDestinationSegmentValue() {
                return this.destinationSegment_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getDistance() {
                return this.distance_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getDuration() {
                return this.duration_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public boolean getReverse() {
                return this.reverse_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getScale() {
                return this.scale_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public ZPPosition getTranslationValue() {
                ZPPosition position = this.translationValue_;
                return position == null ? ZPPosition.getDefaultInstance() : position;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getXPos() {
                return this.xPos_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public float getYPos() {
                return this.yPos_;
            }

            @Override // com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfigurationOrBuilder
            public boolean hasTranslationValue() {
                return this.translationValue_ != null;
            }
        }
    }
}
