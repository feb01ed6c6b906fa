package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

    public interface ZPNavigationOrBuilder extends MessageLiteOrBuilder {
        ZPNavigation.ZPNavigationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDestinationId();

        ByteString getDestinationIdBytes();

        String getNavigationKey();

        ByteString getNavigationKeyBytes();

        String getNavigationUid();

        ByteString getNavigationUidBytes();

        ZPNavigation.ZPPresentationStyle getPresentationStyle();

        int getPresentationStyleValue();

        ZPNavigation.ZPTransitionStyle getTransitionStyle();

        int getTransitionStyleValue();

        ZPNavigation.ZPTransitionType getTransitionType();

        int getTransitionTypeValue();

        boolean hasConfiguration();

        @Override
        boolean isInitialized();
    }

    public static final class ZPItem extends GeneratedMessageLite<ZPItem, ZPItem.Builder> implements ZPItemOrBuilder {
        private static final ZPItem DEFAULT_INSTANCE = new ZPItem();

        public static final class Builder extends GeneratedMessageLite.Builder<ZPItem, Builder> implements ZPItemOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addActions(int index, ZPAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addActions(index, builder);
                return this;
            }

            public Builder addActions(int index, ZPAction action) {
                copyOnWrite();
                ((ZPItem)instance).addActions(index, action);
                return this;
            }

            public Builder addActions(ZPAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addActions(builder);
                return this;
            }

            public Builder addActions(ZPAction action) {
                copyOnWrite();
                ((ZPItem)instance).addActions(action);
                return this;
            }

            public Builder addAllActions(Iterable<? extends ZPAction> values) {
                copyOnWrite();
                ((ZPItem)instance).addAllActions(values);
                return this;
            }

            public Builder addAllItems(Iterable<? extends ZPItem> values) {
                copyOnWrite();
                ((ZPItem)instance).addAllItems(values);
                return this;
            }

            public Builder addAllSubscribeActions(Iterable<? extends ZPSubscribeAction> values) {
                copyOnWrite();
                ((ZPItem)instance).addAllSubscribeActions(values);
                return this;
            }

            public Builder addItems(int index, Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addItems(index, builder);
                return this;
            }

            public Builder addItems(int index, ZPItem item) {
                copyOnWrite();
                ((ZPItem)instance).addItems(index, item);
                return this;
            }

            public Builder addItems(Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addItems(builder);
                return this;
            }

            public Builder addItems(ZPItem item) {
                copyOnWrite();
                ((ZPItem)instance).addItems(item);
                return this;
            }

            public Builder addSubscribeActions(int index, ZPSubscribeAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addSubscribeActions(index, builder);
                return this;
            }

            public Builder addSubscribeActions(int index, ZPSubscribeAction action) {
                copyOnWrite();
                ((ZPItem)instance).addSubscribeActions(index, action);
                return this;
            }

            public Builder addSubscribeActions(ZPSubscribeAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).addSubscribeActions(builder);
                return this;
            }

            public Builder addSubscribeActions(ZPSubscribeAction action) {
                copyOnWrite();
                ((ZPItem)instance).addSubscribeActions(action);
                return this;
            }

            public Builder clearActions() {
                copyOnWrite();
                ((ZPItem)instance).clearActions();
                return this;
            }

            public Builder clearAnimation() {
                copyOnWrite();
                ((ZPItem)instance).clearAnimation();
                return this;
            }

            public Builder clearConditionalStyleUid() {
                copyOnWrite();
                ((ZPItem)instance).clearConditionalStyleUid();
                return this;
            }

            public Builder clearIncludePatternId() {
                copyOnWrite();
                ((ZPItem)instance).clearIncludePatternId();
                return this;
            }

            public Builder clearInput() {
                copyOnWrite();
                ((ZPItem)instance).clearInput();
                return this;
            }

            public Builder clearItemSizeAttribute() {
                copyOnWrite();
                ((ZPItem)instance).clearItemSizeAttribute();
                return this;
            }

            public Builder clearItemType() {
                copyOnWrite();
                ((ZPItem)instance).clearItemType();
                return this;
            }

            public Builder clearItems() {
                copyOnWrite();
                ((ZPItem)instance).clearItems();
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                ((ZPItem)instance).clearKey();
                return this;
            }

            public Builder clearStyle() {
                copyOnWrite();
                ((ZPItem)instance).clearStyle();
                return this;
            }

            public Builder clearSubscribeActions() {
                copyOnWrite();
                ((ZPItem)instance).clearSubscribeActions();
                return this;
            }

            @Override
            public ZPAction getActions(int index) {
                return instance.getActions(index);
            }

            @Override
            public int getActionsCount() {
                return instance.getActionsCount();
            }

            @Override
            public List<ZPAction> getActionsList() {
                return Collections.unmodifiableList(((ZPItem)instance).getActionsList());
            }

            @Override
            public ZPAnimation getAnimation() {
                return instance.getAnimation();
            }

            @Override
            public String getConditionalStyleUid() {
                return instance.getConditionalStyleUid();
            }

            @Override
            public ByteString getConditionalStyleUidBytes() {
                return instance.getConditionalStyleUidBytes();
            }

            @Override
            public String getIncludePatternId() {
                return instance.getIncludePatternId();
            }

            @Override
            public ByteString getIncludePatternIdBytes() {
                return instance.getIncludePatternIdBytes();
            }

            @Override
            public ZPItemInput getInput() {
                return instance.getInput();
            }

            @Override
            public ZPSizeAttribute getItemSizeAttribute() {
                return instance.getItemSizeAttribute();
            }

            @Override
            public ZPItemType getItemType() {
                return instance.getItemType();
            }

            @Override
            public int getItemTypeValue() {
                return instance.getItemTypeValue();
            }

            @Override
            public ZPItem getItems(int index) {
                return instance.getItems(index);
            }

            @Override
            public int getItemsCount() {
                return instance.getItemsCount();
            }

            @Override
            public List<ZPItem> getItemsList() {
                return Collections.unmodifiableList(((ZPItem)instance).getItemsList());
            }

            @Override
            public String getKey() {
                return instance.getKey();
            }

            @Override
            public ByteString getKeyBytes() {
                return instance.getKeyBytes();
            }

            @Override
            public ZPItemStyle getStyle() {
                return instance.getStyle();
            }

            @Override
            public ZPSubscribeAction getSubscribeActions(int index) {
                return instance.getSubscribeActions(index);
            }

            @Override
            public int getSubscribeActionsCount() {
                return instance.getSubscribeActionsCount();
            }

            @Override
            public List<ZPSubscribeAction> getSubscribeActionsList() {
                return Collections.unmodifiableList(((ZPItem)instance).getSubscribeActionsList());
            }

            @Override
            public boolean hasAnimation() {
                return instance.hasAnimation();
            }

            @Override
            public boolean hasInput() {
                return instance.hasInput();
            }

            @Override
            public boolean hasItemSizeAttribute() {
                return instance.hasItemSizeAttribute();
            }

            @Override
            public boolean hasStyle() {
                return instance.hasStyle();
            }

            public Builder mergeAnimation(ZPAnimation value) {
                copyOnWrite();
                ((ZPItem)instance).mergeAnimation(value);
                return this;
            }

            public Builder mergeInput(ZPItemInput value) {
                copyOnWrite();
                ((ZPItem)instance).mergeInput(value);
                return this;
            }

            public Builder mergeItemSizeAttribute(ZPSizeAttribute value) {
                copyOnWrite();
                ((ZPItem)instance).mergeItemSizeAttribute(value);
                return this;
            }

            public Builder mergeStyle(ZPItemStyle value) {
                copyOnWrite();
                ((ZPItem)instance).mergeStyle(value);
                return this;
            }

            public Builder removeActions(int index) {
                copyOnWrite();
                ((ZPItem)instance).removeActions(index);
                return this;
            }

            public Builder removeItems(int index) {
                copyOnWrite();
                ((ZPItem)instance).removeItems(index);
                return this;
            }

            public Builder removeSubscribeActions(int index) {
                copyOnWrite();
                ((ZPItem)instance).removeSubscribeActions(index);
                return this;
            }

            public Builder setActions(int index, ZPAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setActions(index, builder);
                return this;
            }

            public Builder setActions(int index, ZPAction action) {
                copyOnWrite();
                ((ZPItem)instance).setActions(index, action);
                return this;
            }

            public Builder setAnimation(ZPAnimation.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setAnimation(builder);
                return this;
            }

            public Builder setAnimation(ZPAnimation value) {
                copyOnWrite();
                ((ZPItem)instance).setAnimation(value);
                return this;
            }

            public Builder setConditionalStyleUid(String value) {
                copyOnWrite();
                ((ZPItem)instance).setConditionalStyleUid(value);
                return this;
            }

            public Builder setConditionalStyleUidBytes(ByteString value) {
                copyOnWrite();
                ((ZPItem)instance).setConditionalStyleUidBytes(value);
                return this;
            }

            public Builder setIncludePatternId(String value) {
                copyOnWrite();
                ((ZPItem)instance).setIncludePatternId(value);
                return this;
            }

            public Builder setIncludePatternIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPItem)instance).setIncludePatternIdBytes(value);
                return this;
            }

            public Builder setInput(ZPItemInput.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setInput(builder);
                return this;
            }

            public Builder setInput(ZPItemInput value) {
                copyOnWrite();
                ((ZPItem)instance).setInput(value);
                return this;
            }

            public Builder setItemSizeAttribute(ZPSizeAttribute.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setItemSizeAttribute(builder);
                return this;
            }

            public Builder setItemSizeAttribute(ZPSizeAttribute value) {
                copyOnWrite();
                ((ZPItem)instance).setItemSizeAttribute(value);
                return this;
            }

            public Builder setItemType(ZPItemType value) {
                copyOnWrite();
                ((ZPItem)instance).setItemType(value);
                return this;
            }

            public Builder setItemTypeValue(int value) {
                copyOnWrite();
                ((ZPItem)instance).setItemTypeValue(value);
                return this;
            }

            public Builder setItems(int index, Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setItems(index, builder);
                return this;
            }

            public Builder setItems(int index, ZPItem item) {
                copyOnWrite();
                ((ZPItem)instance).setItems(index, item);
                return this;
            }

            public Builder setKey(String value) {
                copyOnWrite();
                ((ZPItem)instance).setKey(value);
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                ((ZPItem)instance).setKeyBytes(value);
                return this;
            }

            public Builder setStyle(ZPItemStyle.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setStyle(builder);
                return this;
            }

            public Builder setStyle(ZPItemStyle value) {
                copyOnWrite();
                ((ZPItem)instance).setStyle(value);
                return this;
            }

            public Builder setSubscribeActions(int index, ZPSubscribeAction.Builder builder) {
                copyOnWrite();
                ((ZPItem)instance).setSubscribeActions(index, builder);
                return this;
            }

            public Builder setSubscribeActions(int index, ZPSubscribeAction action) {
                copyOnWrite();
                ((ZPItem)instance).setSubscribeActions(index, action);
                return this;
            }
        }
    }

    public interface ZPItemOrBuilder extends MessageLiteOrBuilder {
        ZPAction getActions(int index);

        int getActionsCount();

        List<ZPAction> getActionsList();

        ZPAnimation getAnimation();

        String getConditionalStyleUid();

        ByteString getConditionalStyleUidBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getIncludePatternId();

        ByteString getIncludePatternIdBytes();

        ZPItemInput getInput();

        ZPSizeAttribute getItemSizeAttribute();

        ZPItemType getItemType();

        int getItemTypeValue();

        ZPItem getItems(int index);

        int getItemsCount();

        List<ZPItem> getItemsList();

        String getKey();

        ByteString getKeyBytes();

        ZPItemStyle getStyle();

        ZPSubscribeAction getSubscribeActions(int index);

        int getSubscribeActionsCount();

        List<ZPSubscribeAction> getSubscribeActionsList();

        boolean hasAnimation();

        boolean hasInput();

        boolean hasItemSizeAttribute();

        boolean hasStyle();

        @Override
        boolean isInitialized();
    }

    public static final class ZPNavigation extends GeneratedMessageLite<ZPNavigation, ZPNavigation.Builder> implements ZPNavigationOrBuilder {
        public static final int CONFIGURATION_FIELD_NUMBER = 7;
        public static final int DESTINATION_ID_FIELD_NUMBER = 2;
        public static final int NAVIGATIONKEY_FIELD_NUMBER = 3;
        public static final int NAVIGATION_UID_FIELD_NUMBER = 1;
        private static volatile Parser<ZPNavigation> PARSER;
        public static final int PRESENTATIONSTYLE_FIELD_NUMBER = 5;
        public static final int TRANSITIONSTYLE_FIELD_NUMBER = 6;
        public static final int TRANSITIONTYPE_FIELD_NUMBER = 4;
        private static final ZPNavigation DEFAULT_INSTANCE = new ZPNavigation();
        private ZPNavigationConfiguration configuration_;
        private int presentationStyle_;
        private int transitionStyle_;
        private int transitionType_;
        private String navigationUid_ = "";
        private String destinationId_ = "";
        private String navigationKey_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPNavigation.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o2) {
            switch (methodToInvoke) {
                case GET_PARSER -> {
                    Parser<ZPNavigation> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPNavigation.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED -> {
                    return (byte)1;
                }
                case SET_MEMOIZED_IS_INITIALIZED -> {
                    return null;
                }
                case BUILD_MESSAGE_INFO -> {
                    Object[] objects = new Object[]{
                            "navigationUid_",
                            "destinationId_",
                            "navigationKey_",
                            "transitionType_",
                            "presentationStyle_",
                            "transitionStyle_",
                            "configuration_"
                    };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\f\u0007\t", objects);
                }
                case NEW_MUTABLE_INSTANCE -> {
                    return new ZPNavigation();
                }
                case NEW_BUILDER -> {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE -> {
                    return DEFAULT_INSTANCE;
                }
            }
            throw new UnsupportedOperationException();
        }

        private ZPNavigation() {}

        private void clearConfiguration() {
            this.configuration_ = null;
        }

        private void clearDestinationId() {
            this.destinationId_ = getDefaultInstance().getDestinationId();
        }

        private void clearNavigationKey() {
            this.navigationKey_ = getDefaultInstance().getNavigationKey();
        }

        private void clearNavigationUid() {
            this.navigationUid_ = getDefaultInstance().getNavigationUid();
        }

        private void clearPresentationStyle() {
            this.presentationStyle_ = 0;
        }

        private void clearTransitionStyle() {
            this.transitionStyle_ = 0;
        }

        private void clearTransitionType() {
            this.transitionType_ = 0;
        }

        public static ZPNavigation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeConfiguration(ZPNavigationConfiguration value) {
            value.getClass();
            ZPNavigationConfiguration configuration = this.configuration_;
            this.configuration_ = configuration != null && configuration != ZPNavigationConfiguration.getDefaultInstance() ? ZPNavigationConfiguration.newBuilder(this.configuration_).mergeFrom(value).buildPartial() : value;
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPNavigation prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPNavigation parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPNavigation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPNavigation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPNavigation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static ZPNavigation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPNavigation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static ZPNavigation parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPNavigation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPNavigation parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPNavigation parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZPNavigation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPNavigation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<ZPNavigation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setConfiguration(ZPNavigationConfiguration.Builder builder) {
            this.configuration_ = builder.build();
        }

        private void setConfiguration(ZPNavigationConfiguration value) {
            value.getClass();
            this.configuration_ = value;
        }

        private void setDestinationId(String value) {
            value.getClass();
            this.destinationId_ = value;
        }

        private void setDestinationIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.destinationId_ = value.toStringUtf8();
        }

        private void setNavigationKey(String value) {
            value.getClass();
            this.navigationKey_ = value;
        }

        private void setNavigationKeyBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.navigationKey_ = value.toStringUtf8();
        }

        private void setNavigationUid(String value) {
            value.getClass();
            this.navigationUid_ = value;
        }

        private void setNavigationUidBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.navigationUid_ = value.toStringUtf8();
        }

        private void setPresentationStyle(ZPPresentationStyle value) {
            value.getClass();
            this.presentationStyle_ = value.getNumber();
        }

        private void setPresentationStyleValue(int value) {
            this.presentationStyle_ = value;
        }

        private void setTransitionStyle(ZPTransitionStyle value) {
            value.getClass();
            this.transitionStyle_ = value.getNumber();
        }

        private void setTransitionStyleValue(int value) {
            this.transitionStyle_ = value;
        }

        private void setTransitionType(ZPTransitionType value) {
            value.getClass();
            this.transitionType_ = value.getNumber();
        }

        private void setTransitionTypeValue(int value) {
            this.transitionType_ = value;
        }

    }

}
