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
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {
    public static final class ZPScreen extends GeneratedMessageLite<ZPScreen, ZPScreen.Builder>
            implements ZPScreenOrBuilder {
        private static volatile Parser<ZPScreen> PARSER;

        public static final class ZPScreenConfiguration extends GeneratedMessageLite<ZPScreenConfiguration, ZPScreenConfiguration.Builder>
                implements ZPScreenConfigurationOrBuilder {
            public static final int DETENTSTATE_FIELD_NUMBER = 2;
            public static final int DRAWER_FIELD_NUMBER = 1;
            public static final int GRAVITY_FIELD_NUMBER = 5;
            public static final int INITIALLOADERPATTERN_FIELD_NUMBER = 3;
            public static final int ISINTERACTIVEDISMISSDISABLED_FIELD_NUMBER = 4;
            private static volatile Parser<ZPScreenConfiguration> PARSER;
            private static final ZPScreenConfiguration DEFAULT_INSTANCE = new ZPScreenConfiguration();
            private int detentState_;
            private ZPDrawer drawer_;
            private int gravity_;
            private boolean isInteractiveDismissDisabled_;
            private String initialLoaderPattern_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPScreenConfiguration.class, DEFAULT_INSTANCE);
            }

            public enum ZPDetentState implements Internal.EnumLite {
                auto(0),
                full(1),
                halfExpandable(2),
                autoExpandable(3),
                UNRECOGNIZED(-1);

                public static final int autoExpandable_VALUE = 3;
                public static final int auto_VALUE = 0;
                public static final int full_VALUE = 1;
                public static final int halfExpandable_VALUE = 2;
                public static final Internal.EnumLiteMap<ZPDetentState> valueMap = new Internal.EnumLiteMap<ZPDetentState>() {
                    @Override
                    public ZPDetentState findValueByNumber(int i) {
                        return ZPDetentState.forNumber(i);
                    }
                };
                public final int value;

                public static final class ZPDetentStateVerifier implements Internal.EnumVerifier {
                    public static final Internal.EnumVerifier INSTANCE = new ZPDetentStateVerifier();

                    @Override
                    public boolean isInRange(int i) {
                        return ZPDetentState.forNumber(i) != null;
                    }
                }

                private ZPDetentState(int i) {
                    this.value = i;
                }

                public static ZPDetentState forNumber(int i) {
                    if (i == 0) {
                        return auto;
                    }
                    if (i == 1) {
                        return full;
                    }
                    if (i == 2) {
                        return halfExpandable;
                    }
                    if (i != 3) {
                        return null;
                    }
                    return autoExpandable;
                }

                public static Internal.EnumLiteMap<ZPDetentState> internalGetValueMap() {
                    return valueMap;
                }

                public static Internal.EnumVerifier internalGetVerifier() {
                    return ZPDetentStateVerifier.INSTANCE;
                }

                @Deprecated
                public static ZPDetentState valueOf(int i) {
                    return forNumber(i);
                }

                @Override
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
            }

            public interface ZPDrawerOrBuilder extends MessageLiteOrBuilder {

                String getDestinationId();

                ByteString getDestinationIdBytes();

                @Override
                MessageLite getDefaultInstanceForType();

                @Override
                boolean isInitialized();

            }

            public static final class ZPDrawer extends GeneratedMessageLite<ZPDrawer, ZPDrawer.Builder>
                    implements ZPDrawerOrBuilder {
                public static final int DESTINATION_ID_FIELD_NUMBER = 2;
                private static volatile Parser<ZPDrawer> PARSER;
                private static final ZPDrawer DEFAULT_INSTANCE = new ZPDrawer();
                private String destinationId_ = "";

                static {
                    GeneratedMessageLite.registerDefaultInstance(ZPDrawer.class, DEFAULT_INSTANCE);
                }

                public static final class Builder extends GeneratedMessageLite.Builder<ZPDrawer, Builder>
                        implements ZPDrawerOrBuilder {
                    public Builder() {
                        super(ZPDrawer.DEFAULT_INSTANCE);
                    }

                    public Builder clearDestinationId() {
                        copyOnWrite();
                        ((ZPDrawer) this.instance).clearDestinationId();
                        return this;
                    }

                    @Override
                    public String getDestinationId() {
                        return ((ZPDrawer) this.instance).getDestinationId();
                    }

                    @Override
                    public ByteString getDestinationIdBytes() {
                        return ((ZPDrawer) this.instance).getDestinationIdBytes();
                    }

                    public Builder setDestinationId(String value) {
                        copyOnWrite();
                        ((ZPDrawer) this.instance).setDestinationId(value);
                        return this;
                    }

                    public Builder setDestinationIdBytes(ByteString byteString) {
                        copyOnWrite();
                        ((ZPDrawer) this.instance).setDestinationIdBytes(byteString);
                        return this;
                    }
                }

                private ZPDrawer() {
                }

                private void clearDestinationId() {
                    this.destinationId_ = getDefaultInstance().getDestinationId();
                }

                public static ZPDrawer getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(ZPDrawer drawer) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(drawer);
                }

                public static ZPDrawer parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
                }

                public static ZPDrawer parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
                }

                public static ZPDrawer parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
                }

                public static ZPDrawer parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
                }

                public static ZPDrawer parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
                }

                public static ZPDrawer parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
                }

                public static ZPDrawer parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
                }

                public static ZPDrawer parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
                }

                public static ZPDrawer parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
                }

                public static ZPDrawer parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
                }

                public static ZPDrawer parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static ZPDrawer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Parser<ZPDrawer> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                private void setDestinationId(String value) {
                    value.getClass();
                    this.destinationId_ = value;
                }

                private void setDestinationIdBytes(ByteString byteString) {
                    byteString.getClass();
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.destinationId_ = byteString.toStringUtf8();
                }

                @Override
                public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            return new ZPDrawer();
                        case NEW_BUILDER:
                            return new Builder();
                        case BUILD_MESSAGE_INFO:
                            // Field layout descriptor read by the protobuf-lite runtime.
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", new Object[]{"destinationId_"});
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<ZPDrawer> parser = PARSER;
                            if (parser == null) {
                                synchronized (ZPDrawer.class) {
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

                @Override
                public String getDestinationId() {
                    return this.destinationId_;
                }

                @Override
                public ByteString getDestinationIdBytes() {
                    return ByteString.copyFromUtf8(this.destinationId_);
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<ZPScreenConfiguration, Builder>
                    implements ZPScreenConfigurationOrBuilder {
                public Builder() {
                    super(ZPScreenConfiguration.DEFAULT_INSTANCE);
                }

                public final ZPDetentState getDetentState() {
                    return ((ZPScreenConfiguration) this.instance).getDetentState();
                }

                public final int getDetentStateValue() {
                    return ((ZPScreenConfiguration) this.instance).getDetentStateValue();
                }

                public final ZPDrawer getDrawer() {
                    return ((ZPScreenConfiguration) this.instance).getDrawer();
                }

                public final ZPAlignment getGravity() {
                    return ((ZPScreenConfiguration) this.instance).getGravity();
                }

                public final int getGravityValue() {
                    return ((ZPScreenConfiguration) this.instance).getGravityValue();
                }

                public final String getInitialLoaderPattern() {
                    return ((ZPScreenConfiguration) this.instance).getInitialLoaderPattern();
                }

                public final ByteString getInitialLoaderPatternBytes() {
                    return ((ZPScreenConfiguration) this.instance).getInitialLoaderPatternBytes();
                }

                public final boolean getIsInteractiveDismissDisabled() {
                    return ((ZPScreenConfiguration) this.instance).getIsInteractiveDismissDisabled();
                }

                public final boolean hasDrawer() {
                    return ((ZPScreenConfiguration) this.instance).hasDrawer();
                }

                public final Builder clearDetentState() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).clearDetentState();
                    return this;
                }

                public final Builder clearDrawer() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).clearDrawer();
                    return this;
                }

                public final Builder clearGravity() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).clearGravity();
                    return this;
                }

                public final Builder clearInitialLoaderPattern() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).clearInitialLoaderPattern();
                    return this;
                }

                public final Builder clearIsInteractiveDismissDisabled() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).clearIsInteractiveDismissDisabled();
                    return this;
                }

                public final Builder mergeDrawer(ZPDrawer drawer) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).mergeDrawer(drawer);
                    return this;
                }

                public final Builder setDetentState(ZPDetentState state) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setDetentState(state);
                    return this;
                }

                public final Builder setDetentStateValue(int i) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setDetentStateValue(i);
                    return this;
                }

                public final Builder setDrawer(ZPDrawer.Builder builder) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setDrawer(builder);
                    return this;
                }

                public final Builder setDrawer(ZPDrawer drawer) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setDrawer(drawer);
                    return this;
                }

                public final Builder setGravity(ZPAlignment alignment) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setGravity(alignment);
                    return this;
                }

                public final Builder setGravityValue(int i) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setGravityValue(i);
                    return this;
                }

                public final Builder setInitialLoaderPattern(String value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setInitialLoaderPattern(value);
                    return this;
                }

                public final Builder setInitialLoaderPatternBytes(ByteString byteString) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setInitialLoaderPatternBytes(byteString);
                    return this;
                }

                public final Builder setIsInteractiveDismissDisabled(boolean disabled) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) this.instance).setIsInteractiveDismissDisabled(disabled);
                    return this;
                }

            }

            private ZPScreenConfiguration() {

                this.initialLoaderPattern_ = "";
            }

            private void clearDetentState() {
                this.detentState_ = 0;
            }

            private void clearDrawer() {
                this.drawer_ = null;
            }

            private void clearGravity() {
                this.gravity_ = 0;
            }

            private void clearInitialLoaderPattern() {
                this.initialLoaderPattern_ = getDefaultInstance().getInitialLoaderPattern();
            }

            private void clearIsInteractiveDismissDisabled() {
                this.isInteractiveDismissDisabled_ = false;
            }

            public static ZPScreenConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeDrawer(ZPDrawer drawer) {
                drawer.getClass();
                ZPDrawer currentDrawer = this.drawer_;
                if (currentDrawer == null || currentDrawer == ZPDrawer.getDefaultInstance()) {
                    this.drawer_ = drawer;
                } else {
                    this.drawer_ = ZPDrawer.newBuilder(this.drawer_).mergeFrom(drawer).buildPartial();
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPScreenConfiguration configuration) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(configuration);
            }

            public static ZPScreenConfiguration parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ZPScreenConfiguration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ZPScreenConfiguration parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static ZPScreenConfiguration parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
            }

            public static ZPScreenConfiguration parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
            }

            public static ZPScreenConfiguration parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
            }

            public static ZPScreenConfiguration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ZPScreenConfiguration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ZPScreenConfiguration parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
            }

            public static ZPScreenConfiguration parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
            }

            public static ZPScreenConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (ZPScreenConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPScreenConfiguration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<ZPScreenConfiguration> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setDetentState(ZPDetentState state) {
                state.getClass();
                this.detentState_ = state.getNumber();
            }

            private void setDetentStateValue(int i) {
                this.detentState_ = i;
            }

            private void setDrawer(ZPDrawer.Builder builder) {
                this.drawer_ = builder.build();
            }

            private void setDrawer(ZPDrawer drawer) {
                drawer.getClass();
                this.drawer_ = drawer;
            }

            private void setGravity(ZPAlignment alignment) {
                alignment.getClass();
                this.gravity_ = alignment.getNumber();
            }

            private void setGravityValue(int i) {
                this.gravity_ = i;
            }

            private void setInitialLoaderPattern(String value) {
                value.getClass();
                this.initialLoaderPattern_ = value;
            }

            private void setInitialLoaderPatternBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.initialLoaderPattern_ = byteString.toStringUtf8();
            }

            private void setIsInteractiveDismissDisabled(boolean disabled) {
                this.isInteractiveDismissDisabled_ = disabled;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPScreenConfiguration();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        // Field layout descriptor read by the protobuf-lite runtime.
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\f\u0003Ȉ\u0004\u0007\u0005\f", new Object[]{"drawer_", "detentState_", "initialLoaderPattern_", "isInteractiveDismissDisabled_", "gravity_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ZPScreenConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPScreenConfiguration.class) {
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

            public final ZPDetentState getDetentState() {
                ZPDetentState state = ZPDetentState.forNumber(this.detentState_);
                return state == null ? ZPDetentState.UNRECOGNIZED : state;
            }

            public final int getDetentStateValue() {
                return this.detentState_;
            }

            public final ZPDrawer getDrawer() {
                ZPDrawer drawer = this.drawer_;
                return drawer == null ? ZPDrawer.getDefaultInstance() : drawer;
            }

            public final ZPAlignment getGravity() {
                ZPAlignment alignment = ZPAlignment.forNumber(this.gravity_);
                return alignment == null ? ZPAlignment.UNRECOGNIZED : alignment;
            }

            public final int getGravityValue() {
                return this.gravity_;
            }

            public final String getInitialLoaderPattern() {
                return this.initialLoaderPattern_;
            }

            public final ByteString getInitialLoaderPatternBytes() {
                return ByteString.copyFromUtf8(this.initialLoaderPattern_);
            }

            public final boolean getIsInteractiveDismissDisabled() {
                return this.isInteractiveDismissDisabled_;
            }

            public final boolean hasDrawer() {
                return this.drawer_ != null;
            }

        }

        public interface ZPScreenConfigurationOrBuilder extends MessageLiteOrBuilder {

            ZPScreenConfiguration.ZPDetentState getDetentState();

            int getDetentStateValue();

            ZPScreenConfiguration.ZPDrawer getDrawer();

            ZPAlignment getGravity();

            int getGravityValue();

            String getInitialLoaderPattern();

            ByteString getInitialLoaderPatternBytes();

            boolean getIsInteractiveDismissDisabled();

            boolean hasDrawer();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();

        }
    }

    public interface ZPScreenOrBuilder extends MessageLiteOrBuilder {

        ZPAction getPassOnAction();

        String getRUid();

        ByteString getRUidBytes();

        ZPScreen.ZPScreenConfiguration getConfiguration();

        ZPlatformUIProtoConstants.ZPScreenType getScreenType();

        int getScreenTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();

        int getScrollAnimationTypeValue();

        ZPSegment getSegments(int i);

        int getSegmentsCount();

        List<ZPSegment> getSegmentsList();

        String getUid();

        ByteString getUidBytes();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getTypeOfrenderValue();

        boolean hasConfiguration();

        boolean hasPassOnAction();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

    }

}
