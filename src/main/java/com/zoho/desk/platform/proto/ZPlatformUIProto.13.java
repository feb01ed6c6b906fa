package com.zoho.desk.platform.proto;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ZPlatformUIProto {
    public static final class ZPSubscribeAction extends GeneratedMessageLite<ZPSubscribeAction, ZPSubscribeAction.Builder> implements ZPSubscribeActionOrBuilder {
        public static final int ACTIONKEY_FIELD_NUMBER = 1;
        public static final int ANIMATION_FIELD_NUMBER = 3;
        public static final int DATATYPES_FIELD_NUMBER = 2;
        private static final ZPSubscribeAction DEFAULT_INSTANCE;
        private static volatile Parser<ZPSubscribeAction> PARSER;
        private static final Internal.ListAdapter.Converter<Integer, ZPActionDataType> dataTypes_converter_;
        private ZPAnimation animation_;
        private int dataTypesMemoizedSerializedSize;
        private String actionKey_ = "";
        private Internal.IntList dataTypes_ = GeneratedMessageLite.emptyIntList();

        private void setActionKey(String str) {
            str.getClass();
            this.actionKey_ = str;
        }

        private void setActionKeyBytes(ByteString byteString) {
            byteString.getClass();
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.actionKey_ = byteString.toStringUtf8();
        }

        private void addDataTypesValue(int value) {
            ensureDataTypesIsMutable();
            this.dataTypes_.addInt(value);
        }

        private void addAllDataTypesValue(Iterable<Integer> values) {
            ensureDataTypesIsMutable();
            for (Integer num : values) {
                this.dataTypes_.addInt(num.intValue());
            }
        }

        private void addDataTypes(ZPActionDataType value) {
            value.getClass();
            ensureDataTypesIsMutable();
            this.dataTypes_.addInt(value.getNumber());
        }

        private void addAllDataTypes(Iterable<? extends ZPActionDataType> values) {
            ensureDataTypesIsMutable();
            Iterator<? extends ZPActionDataType> it = values.iterator();
            while (it.hasNext()) {
                this.dataTypes_.addInt(((ZPActionDataType) it.next()).getNumber());
            }
        }

        private void clearDataTypes() {
            this.dataTypes_ = GeneratedMessageLite.emptyIntList();
        }

        private void setDataTypesValue(int index, int value) {
            ensureDataTypesIsMutable();
            this.dataTypes_.setInt(index, value);
        }

        private void setDataTypes(int index, ZPActionDataType value) {
            value.getClass();
            ensureDataTypesIsMutable();
            this.dataTypes_.setInt(index, value.getNumber());
        }

        private void setAnimation(ZPAnimation value) {
            value.getClass();
            this.animation_ = value;
        }

        private void setAnimation(ZPAnimation.Builder builderForValue) {
            this.animation_ = builderForValue.build();
        }

        private void mergeAnimation(ZPAnimation value) {
            value.getClass();
            ZPAnimation zPAnimation = this.animation_;
            if (zPAnimation == null || zPAnimation == ZPAnimation.getDefaultInstance()) {
                this.animation_ = value;
            } else {
                this.animation_ = ZPAnimation.newBuilder(this.animation_).mergeFrom(value).buildPartial();
            }
        }

        private void clearActionKey() {
            this.actionKey_ = getDefaultInstance().getActionKey();
        }

        private void clearAnimation() {
            this.animation_ = null;
        }

        public static ZPSubscribeAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPSubscribeAction zPSubscribeAction) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zPSubscribeAction);
        }

        public static ZPSubscribeAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Parser<ZPSubscribeAction> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke values, Object arg1, Object arg2) {
            switch (values) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPSubscribeAction();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objectArr = {"actionKey_", "dataTypes_", "animation_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002,\u0003\t", objectArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Parser is created lazily, once, under a class-level lock
                    Parser<ZPSubscribeAction> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSubscribeAction.class) {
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
        public int getDataTypesValue(int index) {
            return this.dataTypes_.getInt(index);
        }

        @Override
        public boolean hasAnimation() {
            return this.animation_ != null;
        }

        private ZPSubscribeAction() {
        }

        private void ensureDataTypesIsMutable() {
            Internal.IntList dataTypes = this.dataTypes_;
            if (dataTypes.isModifiable()) {
                return;
            }
            this.dataTypes_ = GeneratedMessageLite.mutableCopy(dataTypes);
        }

        @Override
        public String getActionKey() {
            return this.actionKey_;
        }

        @Override
        public ByteString getActionKeyBytes() {
            return ByteString.copyFromUtf8(this.actionKey_);
        }

        @Override
        public ZPAnimation getAnimation() {
            ZPAnimation zPAnimation = this.animation_;
            return zPAnimation == null ? ZPAnimation.getDefaultInstance() : zPAnimation;
        }

        @Override
        public ZPActionDataType getDataTypes(int index) {
            return dataTypes_converter_.convert(this.dataTypes_.getInt(index));
        }

        @Override
        public int getDataTypesCount() {
            return this.dataTypes_.size();
        }

        @Override
        public List<ZPActionDataType> getDataTypesList() {
            return new Internal.ListAdapter<>(this.dataTypes_, dataTypes_converter_);
        }

        @Override
        public List<Integer> getDataTypesValueList() {
            return this.dataTypes_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZPSubscribeAction, Builder> implements ZPSubscribeActionOrBuilder {
            @Override
            public String getActionKey() {
                return this.instance.getActionKey();
            }

            @Override
            public ByteString getActionKeyBytes() {
                return this.instance.getActionKeyBytes();
            }

            public Builder setActionKey(String value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setActionKey(value);
                return this;
            }

            public Builder setActionKeyBytes(ByteString value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setActionKeyBytes(value);
                return this;
            }

            @Override
            public List<Integer> getDataTypesValueList() {
                return Collections.unmodifiableList(((ZPSubscribeAction) this.instance).getDataTypesValueList());
            }

            @Override
            public int getDataTypesValue(int index) {
                return this.instance.getDataTypesValue(index);
            }

            public Builder setDataTypesValue(int index, int value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setDataTypesValue(index, value);
                return this;
            }

            public Builder addDataTypesValue(int value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).addDataTypesValue(value);
                return this;
            }

            public Builder addAllDataTypesValue(Iterable<Integer> values) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).addAllDataTypesValue(values);
                return this;
            }

            @Override
            public List<ZPActionDataType> getDataTypesList() {
                return ((ZPSubscribeAction) this.instance).getDataTypesList();
            }

            @Override
            public ZPActionDataType getDataTypes(int index) {
                return this.instance.getDataTypes(index);
            }

            @Override
            public int getDataTypesCount() {
                return this.instance.getDataTypesCount();
            }

            public Builder setDataTypes(int index, ZPActionDataType value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setDataTypes(index, value);
                return this;
            }

            public Builder addDataTypes(ZPActionDataType value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).addDataTypes(value);
                return this;
            }

            public Builder addAllDataTypes(Iterable<? extends ZPActionDataType> values) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).addAllDataTypes(values);
                return this;
            }

            public Builder clearDataTypes() {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).clearDataTypes();
                return this;
            }

            @Override
            public ZPAnimation getAnimation() {
                return this.instance.getAnimation();
            }

            @Override
            public boolean hasAnimation() {
                return this.instance.hasAnimation();
            }

            public Builder setAnimation(ZPAnimation value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setAnimation(value);
                return this;
            }

            public Builder setAnimation(ZPAnimation.Builder builderForValue) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).setAnimation(builderForValue);
                return this;
            }

            public Builder mergeAnimation(ZPAnimation value) {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).mergeAnimation(value);
                return this;
            }

            public Builder clearAnimation() {
                copyOnWrite();
                ((ZPSubscribeAction) this.instance).clearAnimation();
                return this;
            }

            public Builder() {
                super(ZPSubscribeAction.DEFAULT_INSTANCE);
            }
        }

        static {
            // Unknown enum numbers are mapped to UNRECOGNIZED
            Internal.ListAdapter.Converter<Integer, ZPActionDataType> converter = new Internal.ListAdapter.Converter<Integer, ZPActionDataType>() {
                @Override
                public ZPActionDataType convert(Integer num) {
                    ZPActionDataType zPActionDataType = ZPActionDataType.forNumber(num.intValue());
                    return zPActionDataType == null ? ZPActionDataType.UNRECOGNIZED : zPActionDataType;
                }
            };
            dataTypes_converter_ = converter;
            ZPSubscribeAction zPSubscribeAction = new ZPSubscribeAction();
            DEFAULT_INSTANCE = zPSubscribeAction;
            GeneratedMessageLite.registerDefaultInstance(ZPSubscribeAction.class, zPSubscribeAction);
        }

        public static ZPSubscribeAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSubscribeAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPSubscribeAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
    }

    public interface ZPSubscribeActionOrBuilder extends MessageLiteOrBuilder {
        String getActionKey();

        ByteString getActionKeyBytes();

        ZPAnimation getAnimation();

        ZPActionDataType getDataTypes(int i);

        int getDataTypesCount();

        List<ZPActionDataType> getDataTypesList();

        int getDataTypesValue(int i);

        List<Integer> getDataTypesValueList();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasAnimation();

        @Override
        boolean isInitialized();
    }
}
