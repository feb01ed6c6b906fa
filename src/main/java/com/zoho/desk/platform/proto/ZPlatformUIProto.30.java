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

    public static final class ZPSegment extends GeneratedMessageLite<ZPSegment, ZPSegment.Builder>
            implements ZPSegmentOrBuilder {

        private static volatile Parser<ZPSegment> PARSER;

        private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();

        private int segmentType_ = 0;

        private ZPItemStyle style_;

        private ZPSizeAttribute segmentSizeAttribute_;
        private Internal.ProtobufList<ZPAction> actions_ =
                emptyProtobufList();

        private Internal.ProtobufList<ZPItem> patterns_ =
                emptyProtobufList();

        private ZPSegmentConfiguration configuration_;

        private String includePatternId_ = "";

        private String conditionalStyleUid_ = "";

        private Internal.ProtobufList<ZPSegmentAnimation> segmentAnimation_ =
                emptyProtobufList();

        private ZPSegment() {}

        private void ensureActionsIsMutable() {
            Internal.ProtobufList<ZPAction> tmp = actions_;
            if (!tmp.isModifiable()) {
                actions_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setActions(
                int index, ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.set(index, value);
        }

        private void setActions(
                int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.set(index, builderForValue.build());
        }

        private void addActions(ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.add(value);
        }

        private void addActions(
                int index, ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.add(index, value);
        }

        private void addActions(ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.add(builderForValue.build());
        }

        private void addActions(
                int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.add(index, builderForValue.build());
        }

        private void addAllActions(
                Iterable<? extends ZPAction> values) {
            ensureActionsIsMutable();
            AbstractMessageLite.addAll(
                    values, actions_);
        }

        private void clearActions() {
            actions_ = emptyProtobufList();
        }

        private void removeActions(int index) {
            ensureActionsIsMutable();
            actions_.remove(index);
        }

        private void ensurePatternsIsMutable() {
            Internal.ProtobufList<ZPItem> tmp = patterns_;
            if (!tmp.isModifiable()) {
                patterns_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPatterns(
                int index, ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.set(index, value);
        }

        private void setPatterns(
                int index, ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.set(index, builderForValue.build());
        }

        private void addPatterns(ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.add(value);
        }

        private void addPatterns(
                int index, ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.add(index, value);
        }

        private void addPatterns(ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.add(builderForValue.build());
        }

        private void addPatterns(
                int index, ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.add(index, builderForValue.build());
        }

        private void addAllPatterns(
                Iterable<? extends ZPItem> values) {
            ensurePatternsIsMutable();
            AbstractMessageLite.addAll(
                    values, patterns_);
        }

        private void clearPatterns() {
            patterns_ = emptyProtobufList();
        }

        private void removePatterns(int index) {
            ensurePatternsIsMutable();
            patterns_.remove(index);
        }

        private void ensureSegmentAnimationIsMutable() {
            Internal.ProtobufList<ZPSegmentAnimation> tmp = segmentAnimation_;
            if (!tmp.isModifiable()) {
                segmentAnimation_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSegmentAnimation(
                int index, ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.set(index, value);
        }

        private void setSegmentAnimation(
                int index, ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.set(index, builderForValue.build());
        }

        private void addSegmentAnimation(ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(value);
        }

        private void addSegmentAnimation(
                int index, ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(index, value);
        }

        private void addSegmentAnimation(ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(builderForValue.build());
        }

        private void addSegmentAnimation(
                int index, ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(index, builderForValue.build());
        }

        private void addAllSegmentAnimation(
                Iterable<? extends ZPSegmentAnimation> values) {
            ensureSegmentAnimationIsMutable();
            AbstractMessageLite.addAll(
                    values, segmentAnimation_);
        }

        private void clearSegmentAnimation() {
            segmentAnimation_ = emptyProtobufList();
        }

        private void removeSegmentAnimation(int index) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.remove(index);
        }

        public interface ZPSegmentAnimationOrBuilder extends MessageLiteOrBuilder {

            String getKey();

            ByteString
                    getKeyBytes();

            List<ZPAnimation>
                    getAnimationsList();

            ZPAnimation getAnimations(int index);

            int getAnimationsCount();

            List<String>
                    getAnimationPatternsList();

            int getAnimationPatternsCount();

            String getAnimationPatterns(int index);

            ByteString
                    getAnimationPatternsBytes(int index);

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPSegment();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names and message classes in schema order, described by the info string.
                    Object[] objects = new Object[] {
                            "segmentType_",
                            "style_",
                            "segmentSizeAttribute_",
                            "actions_",
                            ZPAction.class,
                            "patterns_",
                            ZPItem.class,
                            "configuration_",
                            "includePatternId_",
                            "conditionalStyleUid_",
                            "segmentAnimation_",
                            ZPSegmentAnimation.class,
                    };
                    String info =
                            "\0\t\0\0\u0001\t\t\0\u0003\0\u0001\f\u0002\t\u0003\t\u0004\u001b\u0005\u001b\u0006\t\u0007\u0208\b\u0208\t\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPSegment> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSegment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ZPSegment>(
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

        public static ZPSegment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearConditionalStyleUid() {
            conditionalStyleUid_ = getDefaultInstance().getConditionalStyleUid();
        }

        private void clearConfiguration() {
            configuration_ = null;
        }

        private void clearIncludePatternId() {
            includePatternId_ = getDefaultInstance().getIncludePatternId();
        }

        private void clearSegmentSizeAttribute() {
            segmentSizeAttribute_ = null;
        }

        private void clearSegmentType() {
            segmentType_ = 0;
        }

        private void clearStyle() {
            style_ = null;
        }

        private void mergeConfiguration(ZPSegmentConfiguration value) {
            value.getClass();
            ZPSegmentConfiguration current = configuration_;
            if (current != null && current != ZPSegmentConfiguration.getDefaultInstance()) {
                configuration_ = ZPSegmentConfiguration.newBuilder(configuration_)
                        .mergeFrom(value).buildPartial();
            } else {
                configuration_ = value;
            }
        }

        private void mergeSegmentSizeAttribute(ZPSizeAttribute value) {
            value.getClass();
            ZPSizeAttribute current = segmentSizeAttribute_;
            if (current != null && current != ZPSizeAttribute.getDefaultInstance()) {
                segmentSizeAttribute_ = ZPSizeAttribute.newBuilder(segmentSizeAttribute_)
                        .mergeFrom(value).buildPartial();
            } else {
                segmentSizeAttribute_ = value;
            }
        }

        private void mergeStyle(ZPItemStyle value) {
            value.getClass();
            ZPItemStyle current = style_;
            if (current != null && current != ZPItemStyle.getDefaultInstance()) {
                style_ = ZPItemStyle.newBuilder(style_)
                        .mergeFrom(value).buildPartial();
            } else {
                style_ = value;
            }
        }

        private void setConditionalStyleUid(String value) {
            value.getClass();
            conditionalStyleUid_ = value;
        }

        private void setConditionalStyleUidBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            conditionalStyleUid_ = value.toStringUtf8();
        }

        private void setConfiguration(ZPSegmentConfiguration.Builder builderForValue) {
            configuration_ = builderForValue.build();
        }

        private void setConfiguration(ZPSegmentConfiguration value) {
            value.getClass();
            configuration_ = value;
        }

        private void setIncludePatternId(String value) {
            value.getClass();
            includePatternId_ = value;
        }

        private void setIncludePatternIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            includePatternId_ = value.toStringUtf8();
        }

        private void setSegmentSizeAttribute(ZPSizeAttribute.Builder builderForValue) {
            segmentSizeAttribute_ = builderForValue.build();
        }

        private void setSegmentSizeAttribute(ZPSizeAttribute value) {
            value.getClass();
            segmentSizeAttribute_ = value;
        }

        private void setSegmentType(ZPlatformUIProtoConstants.ZPSegmentType value) {
            value.getClass();
            segmentType_ = value.getNumber();
        }

        private void setSegmentTypeValue(int value) {
            segmentType_ = value;
        }

        private void setStyle(ZPItemStyle.Builder builderForValue) {
            style_ = builderForValue.build();
        }

        private void setStyle(ZPItemStyle value) {
            value.getClass();
            style_ = value;
        }

        public static ZPSegment parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSegment parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSegment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSegment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSegment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSegment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSegment parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSegment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSegment parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSegment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSegment parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSegment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPSegment prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<ZPSegment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public ZPAction getActions(int index) {
            return actions_.get(index);
        }

        @Override
        public int getActionsCount() {
            return actions_.size();
        }

        @Override
        public List<ZPAction> getActionsList() {
            return actions_;
        }

        public ZPActionOrBuilder getActionsOrBuilder(int index) {
            return actions_.get(index);
        }

        public List<? extends ZPActionOrBuilder> getActionsOrBuilderList() {
            return actions_;
        }

        @Override
        public String getConditionalStyleUid() {
            return conditionalStyleUid_;
        }

        @Override
        public ByteString getConditionalStyleUidBytes() {
            return ByteString.copyFromUtf8(conditionalStyleUid_);
        }

        @Override
        public ZPSegmentConfiguration getConfiguration() {
            ZPSegmentConfiguration current = configuration_;
            return current == null ? ZPSegmentConfiguration.getDefaultInstance() : current;
        }

        @Override
        public String getIncludePatternId() {
            return includePatternId_;
        }

        @Override
        public ByteString getIncludePatternIdBytes() {
            return ByteString.copyFromUtf8(includePatternId_);
        }

        @Override
        public ZPItem getPatterns(int index) {
            return patterns_.get(index);
        }

        @Override
        public int getPatternsCount() {
            return patterns_.size();
        }

        @Override
        public List<ZPItem> getPatternsList() {
            return patterns_;
        }

        public ZPItemOrBuilder getPatternsOrBuilder(int index) {
            return patterns_.get(index);
        }

        public List<? extends ZPItemOrBuilder> getPatternsOrBuilderList() {
            return patterns_;
        }

        @Override
        public ZPSegmentAnimation getSegmentAnimation(int index) {
            return segmentAnimation_.get(index);
        }

        @Override
        public int getSegmentAnimationCount() {
            return segmentAnimation_.size();
        }

        @Override
        public List<ZPSegmentAnimation> getSegmentAnimationList() {
            return segmentAnimation_;
        }

        public ZPSegmentAnimationOrBuilder getSegmentAnimationOrBuilder(int index) {
            return segmentAnimation_.get(index);
        }

        public List<? extends ZPSegmentAnimationOrBuilder> getSegmentAnimationOrBuilderList() {
            return segmentAnimation_;
        }

        @Override
        public ZPSizeAttribute getSegmentSizeAttribute() {
            ZPSizeAttribute current = segmentSizeAttribute_;
            return current == null ? ZPSizeAttribute.getDefaultInstance() : current;
        }

        @Override
        public ZPlatformUIProtoConstants.ZPSegmentType getSegmentType() {
            ZPlatformUIProtoConstants.ZPSegmentType result =
                    ZPlatformUIProtoConstants.ZPSegmentType.forNumber(segmentType_);
            return result == null ? ZPlatformUIProtoConstants.ZPSegmentType.UNRECOGNIZED : result;
        }

        @Override
        public int getSegmentTypeValue() {
            return segmentType_;
        }

        @Override
        public ZPItemStyle getStyle() {
            ZPItemStyle current = style_;
            return current == null ? ZPItemStyle.getDefaultInstance() : current;
        }

        @Override
        public boolean hasConfiguration() {
            return configuration_ != null;
        }

        @Override
        public boolean hasSegmentSizeAttribute() {
            return segmentSizeAttribute_ != null;
        }

        @Override
        public boolean hasStyle() {
            return style_ != null;
        }
    }
}
