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

    // region Messages

    public interface ZPListStyleOrBuilder extends MessageLiteOrBuilder {

        ZPAlignment getAlignment();
        int getAlignmentValue();

        @Override
        MessageLite getDefaultInstanceForType();

        float getGridColumnCount();

        boolean getIsDraggable();

        ZPListStyle.ZPListItemSpacing getItemSpacing();
        boolean hasItemSpacing();

        ZPListStyle.ZPListLayoutType getLayoutType();
        int getLayoutTypeValue();

        ZPListStyle.ZPListInset getListInset();
        boolean hasListInset();

        ZPListStyle.ZPListSheetStyle getSheetStyle();
        boolean hasSheetStyle();

        @Override
        boolean isInitialized();
    }

    public static final class ZPListStyle extends GeneratedMessageLite<ZPListStyle, ZPListStyle.Builder> implements ZPListStyleOrBuilder {

        // region Messages

        public interface ZPListSheetStyleOrBuilder extends MessageLiteOrBuilder {

            @Override
            MessageLite getDefaultInstanceForType();

            int getFreezeColumnCount();

            int getFreezeRowCount();

            @Override
            boolean isInitialized();
        }

        public static final class ZPListSheetStyle extends GeneratedMessageLite<ZPListSheetStyle, ZPListSheetStyle.Builder> implements ZPListSheetStyleOrBuilder {

            // region Constructors

            private ZPListSheetStyle() {
            }

            // endregion
            // region Methods

            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPListSheetStyle();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        Object[] objects = new Object[] {
                            "freezeColumnCount_",
                            "freezeRowCount_",
                        };
                        String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                            "\u0001\u0004\u0002\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ZPListSheetStyle> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPListSheetStyle.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return Byte.valueOf((byte)1);
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                }

                throw new UnsupportedOperationException();
            }

            // endregion
            // region Clear (Fields)

            private void clearFreezeColumnCount() {
                freezeColumnCount_ = 0;
            }

            private void clearFreezeRowCount() {
                freezeRowCount_ = 0;
            }

            // endregion
            // region Methods (getDefaultInstance, parseFrom)

            public static ZPListSheetStyle getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPListSheetStyle prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static ZPListSheetStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<ZPListSheetStyle> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // endregion
            // region Methods (setters)

            private void setFreezeColumnCount(int value) {
                freezeColumnCount_ = value;
            }

            private void setFreezeRowCount(int value) {
                freezeRowCount_ = value;
            }

            // endregion
            // region Methods (getters)

            @Override
            public int getFreezeColumnCount() {
                return freezeColumnCount_;
            }

            @Override
            public int getFreezeRowCount() {
                return freezeRowCount_;
            }

            // endregion
            // region Builder

            public static final class Builder extends GeneratedMessageLite.Builder<ZPListSheetStyle, Builder> implements ZPListSheetStyleOrBuilder {

                // region Constructors

                public Builder() {
                    super(DEFAULT_INSTANCE);
                }

                // endregion
                // region Methods (Clear)

                public Builder clearFreezeColumnCount() {
                    copyOnWrite();
                    instance.clearFreezeColumnCount();
                    return this;
                }

                public Builder clearFreezeRowCount() {
                    copyOnWrite();
                    instance.clearFreezeRowCount();
                    return this;
                }

                // endregion
                // region Methods (setters)

                public Builder setFreezeColumnCount(int value) {
                    copyOnWrite();
                    instance.setFreezeColumnCount(value);
                    return this;
                }

                public Builder setFreezeRowCount(int value) {
                    copyOnWrite();
                    instance.setFreezeRowCount(value);
                    return this;
                }

                // endregion
                // region Methods (getters)

                @Override
                public int getFreezeColumnCount() {
                    return instance.getFreezeColumnCount();
                }

                @Override
                public int getFreezeRowCount() {
                    return instance.getFreezeRowCount();
                }

                // endregion
            }

            // endregion
            // region Properties

            public static final int FREEZECOLUMNCOUNT_FIELD_NUMBER = 1;
            public static final int FREEZEROWCOUNT_FIELD_NUMBER = 2;

            private int freezeColumnCount_;
            private int freezeRowCount_;

            // endregion
            // region Default Instance

            private static final ZPListSheetStyle DEFAULT_INSTANCE = new ZPListSheetStyle();
            private static volatile Parser<ZPListSheetStyle> PARSER;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPListSheetStyle.class, DEFAULT_INSTANCE);
            }

            // endregion

        }

        // endregion
        // region Builder

        public static final class Builder extends GeneratedMessageLite.Builder<ZPListStyle, Builder> implements ZPListStyleOrBuilder {

            // region Constructors

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            // endregion
            // region Methods (Clear)

            public Builder clearAlignment() {
                copyOnWrite();
                instance.clearAlignment();
                return this;
            }

            public Builder clearGridColumnCount() {
                copyOnWrite();
                instance.clearGridColumnCount();
                return this;
            }

            public Builder clearIsDraggable() {
                copyOnWrite();
                instance.clearIsDraggable();
                return this;
            }

            public Builder clearItemSpacing() {
                copyOnWrite();
                instance.clearItemSpacing();
                return this;
            }

            public Builder clearLayoutType() {
                copyOnWrite();
                instance.clearLayoutType();
                return this;
            }

            public Builder clearListInset() {
                copyOnWrite();
                instance.clearListInset();
                return this;
            }

            public Builder clearSheetStyle() {
                copyOnWrite();
                instance.clearSheetStyle();
                return this;
            }

            // endregion
            // region Methods (setters)

            public Builder setAlignment(ZPAlignment value) {
                copyOnWrite();
                instance.setAlignment(value);
                return this;
            }

            public Builder setAlignmentValue(int value) {
                copyOnWrite();
                instance.setAlignmentValue(value);
                return this;
            }

            public Builder setGridColumnCount(float value) {
                copyOnWrite();
                instance.setGridColumnCount(value);
                return this;
            }

            public Builder setIsDraggable(boolean value) {
                copyOnWrite();
                instance.setIsDraggable(value);
                return this;
            }

            public Builder setItemSpacing(ZPListItemSpacing.Builder builderForValue) {
                copyOnWrite();
                instance.setItemSpacing(builderForValue);
                return this;
            }

            public Builder setItemSpacing(ZPListItemSpacing value) {
                copyOnWrite();
                instance.setItemSpacing(value);
                return this;
            }

            public Builder setLayoutType(ZPListLayoutType value) {
                copyOnWrite();
                instance.setLayoutType(value);
                return this;
            }

            public Builder setLayoutTypeValue(int value) {
                copyOnWrite();
                instance.setLayoutTypeValue(value);
                return this;
            }

            public Builder setListInset(ZPListInset.Builder builderForValue) {
                copyOnWrite();
                instance.setListInset(builderForValue);
                return this;
            }

            public Builder setListInset(ZPListInset value) {
                copyOnWrite();
                instance.setListInset(value);
                return this;
            }

            public Builder setSheetStyle(ZPListSheetStyle.Builder builderForValue) {
                copyOnWrite();
                instance.setSheetStyle(builderForValue);
                return this;
            }

            public Builder setSheetStyle(ZPListSheetStyle value) {
                copyOnWrite();
                instance.setSheetStyle(value);
                return this;
            }

            // endregion
            // region Methods (mergers)

            public Builder mergeItemSpacing(ZPListItemSpacing value) {
                copyOnWrite();
                instance.mergeItemSpacing(value);
                return this;
            }

            public Builder mergeListInset(ZPListInset value) {
                copyOnWrite();
                instance.mergeListInset(value);
                return this;
            }

            public Builder mergeSheetStyle(ZPListSheetStyle value) {
                copyOnWrite();
                instance.mergeSheetStyle(value);
                return this;
            }

            // endregion
            // region Methods (getters)

            @Override
            public ZPAlignment getAlignment() {
                return instance.getAlignment();
            }

            @Override
            public int getAlignmentValue() {
                return instance.getAlignmentValue();
            }

            @Override
            public float getGridColumnCount() {
                return instance.getGridColumnCount();
            }

            @Override
            public boolean getIsDraggable() {
                return instance.getIsDraggable();
            }

            @Override
            public ZPListItemSpacing getItemSpacing() {
                return instance.getItemSpacing();
            }

            @Override
            public boolean hasItemSpacing() {
                return instance.hasItemSpacing();
            }

            @Override
            public ZPListLayoutType getLayoutType() {
                return instance.getLayoutType();
            }

            @Override
            public int getLayoutTypeValue() {
                return instance.getLayoutTypeValue();
            }

            @Override
            public ZPListInset getListInset() {
                return instance.getListInset();
            }

            @Override
            public boolean hasListInset() {
                return instance.hasListInset();
            }

            @Override
            public ZPListSheetStyle getSheetStyle() {
                return instance.getSheetStyle();
            }

            @Override
            public boolean hasSheetStyle() {
                return instance.hasSheetStyle();
            }

            // endregion
        }

        // endregion
        // region Methods (parseFrom)

        public static ZPListStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPListStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPListStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZPListStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // endregion
        // region Methods (setters)

        private void setItemSpacing(ZPListItemSpacing.Builder builderForValue) {
            itemSpacing_ = builderForValue.build();
        }

        private void setListInset(ZPListInset.Builder builderForValue) {
            listInset_ = builderForValue.build();
        }

        private void setSheetStyle(ZPListSheetStyle.Builder builderForValue) {
            sheetStyle_ = builderForValue.build();
        }

        private void setAlignment(ZPAlignment value) {
            // null check
            value.getClass();

            alignment_ = value.getNumber();
        }

        private void setAlignmentValue(int value) {
            alignment_ = value;
        }

        private void setGridColumnCount(float value) {
            gridColumnCount_ = value;
        }

        private void setIsDraggable(boolean value) {
            isDraggable_ = value;
        }

        private void setItemSpacing(ZPListItemSpacing value) {
            // null check
            value.getClass();

            itemSpacing_ = value;
        }

        private void setLayoutType(ZPListLayoutType value) {
            // null check
            value.getClass();

            layoutType_ = value.getNumber();
        }

        private void setLayoutTypeValue(int value) {
            layoutType_ = value;
        }

        private void setListInset(ZPListInset value) {
            // null check
            value.getClass();

            listInset_ = value;
        }

        private void setSheetStyle(ZPListSheetStyle value) {
            // null check
            value.getClass();

            sheetStyle_ = value;
        }

        // endregion
        // region Methods (getters)

        @Override
        public ZPAlignment getAlignment() {
            ZPAlignment value = ZPAlignment.forNumber(alignment_);

            return value == null ? ZPAlignment.UNRECOGNIZED : value;
        }

        @Override
        public int getAlignmentValue() {
            return alignment_;
        }

        @Override
        public float getGridColumnCount() {
            return gridColumnCount_;
        }

        @Override
        public boolean getIsDraggable() {
            return isDraggable_;
        }

        @Override
        public ZPListItemSpacing getItemSpacing() {
            return itemSpacing_ == null ? ZPListItemSpacing.getDefaultInstance() : itemSpacing_;
        }

        @Override
        public ZPListLayoutType getLayoutType() {
            ZPListLayoutType value = ZPListLayoutType.forNumber(layoutType_);

            return value == null ? ZPListLayoutType.UNRECOGNIZED : value;
        }

        @Override
        public int getLayoutTypeValue() {
            return layoutType_;
        }

        @Override
        public ZPListInset getListInset() {
            return listInset_ == null ? ZPListInset.getDefaultInstance() : listInset_;
        }

        @Override
        public ZPListSheetStyle getSheetStyle() {
            return sheetStyle_ == null ? ZPListSheetStyle.getDefaultInstance() : sheetStyle_;
        }

        @Override
        public boolean hasItemSpacing() {
            return itemSpacing_ != null;
        }

        @Override
        public boolean hasListInset() {
            return listInset_ != null;
        }

        @Override
        public boolean hasSheetStyle() {
            return sheetStyle_ != null;
        }

        // endregion
        // region Properties

        private ZPListItemSpacing itemSpacing_;
        private int alignment_;
        private int layoutType_;
        private ZPListInset listInset_;
        private float gridColumnCount_;
        private ZPListSheetStyle sheetStyle_;
        private boolean isDraggable_;

        // endregion
        // region Default Instance

        private static final ZPListStyle DEFAULT_INSTANCE = new ZPListStyle();
        private static volatile Parser<ZPListStyle> PARSER;

        // endregion

    }

    // endregion

}
