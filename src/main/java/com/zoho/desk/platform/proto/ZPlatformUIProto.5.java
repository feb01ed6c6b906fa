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

public final class ZPlatformUIProto {

    public static interface ZPConditionalOptionOrBuilder extends
            MessageLiteOrBuilder {

        String getValue();

        ByteString getValueBytes();

        int getConditionValue();

        ZPConditionalOption.ZPCondition getCondition();

        boolean hasStyle();

        ZPItemStyle getStyle();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPConditionalOption extends
            GeneratedMessageLite<ZPConditionalOption, ZPConditionalOption.Builder> implements
            ZPConditionalOptionOrBuilder {

        /**
         * Operator used to match an option's value.
         */
        public enum ZPCondition implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>is = 0;</code>
             */
            is(0),
            /**
             * <code>isNot = 1;</code>
             */
            isNot(1),
            /**
             * <code>contains = 2;</code>
             */
            contains(2),
            /**
             * <code>notContains = 3;</code>
             */
            notContains(3),
            /**
             * <code>empty = 4;</code>
             */
            empty(4),
            /**
             * <code>notEmpty = 5;</code>
             */
            notEmpty(5),
            /**
             * <code>startsWith = 6;</code>
             */
            startsWith(6),
            /**
             * <code>endsWith = 7;</code>
             */
            endsWith(7),
            UNRECOGNIZED(-1);

            /**
             * <code>is = 0;</code>
             */
            public static final int is_VALUE = 0;
            /**
             * <code>isNot = 1;</code>
             */
            public static final int isNot_VALUE = 1;
            /**
             * <code>contains = 2;</code>
             */
            public static final int contains_VALUE = 2;
            /**
             * <code>notContains = 3;</code>
             */
            public static final int notContains_VALUE = 3;
            /**
             * <code>empty = 4;</code>
             */
            public static final int empty_VALUE = 4;
            /**
             * <code>notEmpty = 5;</code>
             */
            public static final int notEmpty_VALUE = 5;
            /**
             * <code>startsWith = 6;</code>
             */
            public static final int startsWith_VALUE = 6;
            /**
             * <code>endsWith = 7;</code>
             */
            public static final int endsWith_VALUE = 7;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ZPCondition valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value, or null if unknown.
             */
            public static ZPCondition forNumber(int value) {
                switch (value) {
                    case 0:
                        return is;
                    case 1:
                        return isNot;
                    case 2:
                        return contains;
                    case 3:
                        return notContains;
                    case 4:
                        return empty;
                    case 5:
                        return notEmpty;
                    case 6:
                        return startsWith;
                    case 7:
                        return endsWith;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ZPCondition>
                    internalGetValueMap() {
                return internalValueMap;
            }

            public static final com.google.protobuf.Internal.EnumLiteMap<ZPCondition> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ZPCondition>() {
                        @Override
                        public ZPCondition findValueByNumber(int number) {
                            return ZPCondition.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
                    internalGetVerifier() {
                return ZPConditionVerifier.INSTANCE;
            }

            public static final class ZPConditionVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                public static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ZPConditionVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPCondition.forNumber(number) != null;
                }
            }

            public final int value;

            private ZPCondition(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPConditionalOption, Builder>
                implements
                ZPConditionalOptionOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getValue() {
                return instance.getValue();
            }

            @Override
            public ByteString getValueBytes() {
                return instance.getValueBytes();
            }

            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            public Builder setValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

            @Override
            public int getConditionValue() {
                return instance.getConditionValue();
            }

            public Builder setConditionValue(int value) {
                copyOnWrite();
                instance.setConditionValue(value);
                return this;
            }

            @Override
            public ZPCondition getCondition() {
                return instance.getCondition();
            }

            public Builder setCondition(ZPCondition value) {
                copyOnWrite();
                instance.setCondition(value);
                return this;
            }

            public Builder clearCondition() {
                copyOnWrite();
                instance.clearCondition();
                return this;
            }

            @Override
            public boolean hasStyle() {
                return instance.hasStyle();
            }

            @Override
            public ZPItemStyle getStyle() {
                return instance.getStyle();
            }

            public Builder setStyle(ZPItemStyle value) {
                copyOnWrite();
                instance.setStyle(value);
                return this;
            }

            public Builder setStyle(ZPItemStyle.Builder builderForValue) {
                copyOnWrite();
                instance.setStyle(builderForValue);
                return this;
            }

            public Builder mergeStyle(ZPItemStyle value) {
                copyOnWrite();
                instance.mergeStyle(value);
                return this;
            }

            public Builder clearStyle() {
                copyOnWrite();
                instance.clearStyle();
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
                    return new ZPConditionalOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names and encoded schema used by the lite runtime
                    Object[] objects = new Object[] {
                            "value_",
                            "condition_",
                            "style_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f" +
                                    "\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily created, double-checked parser
                    Parser<ZPConditionalOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPConditionalOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ZPConditionalOption>(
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

        private ZPConditionalOption() {}

        @Override
        public String getValue() {
            return value_;
        }

        @Override
        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(value_);
        }

        private void setValue(
                String value) {
            value.getClass();
            value_ = value;
        }

        private void clearValue() {
            value_ = getDefaultInstance().getValue();
        }

        private void setValueBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            value_ = value.toStringUtf8();
        }

        @Override
        public int getConditionValue() {
            return condition_;
        }

        @Override
        public ZPCondition getCondition() {
            ZPCondition result = ZPCondition.forNumber(condition_);
            return result == null ? ZPCondition.UNRECOGNIZED : result;
        }

        private void setConditionValue(int value) {
            condition_ = value;
        }

        private void setCondition(ZPCondition value) {
            value.getClass();
            condition_ = value.getNumber();
        }

        private void clearCondition() {
            condition_ = 0;
        }

        @Override
        public boolean hasStyle() {
            return style_ != null;
        }

        @Override
        public ZPItemStyle getStyle() {
            return style_ == null ? ZPItemStyle.getDefaultInstance() : style_;
        }

        private void setStyle(ZPItemStyle value) {
            value.getClass();
            style_ = value;
        }

        private void setStyle(ZPItemStyle.Builder builderForValue) {
            style_ = builderForValue.build();
        }

        private void mergeStyle(ZPItemStyle value) {
            value.getClass();
            if (style_ != null &&
                    style_ != ZPItemStyle.getDefaultInstance()) {
                style_ =
                        ZPItemStyle.newBuilder(style_).mergeFrom(value).buildPartial();
            } else {
                style_ = value;
            }
        }

        private void clearStyle() {
            style_ = null;
        }

        public static ZPConditionalOption parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalOption parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalOption parseFrom(
                CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalOption parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPConditionalOption parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalOption parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPConditionalOption parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalOption parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalOption parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalOption parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalOption parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalOption parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPConditionalOption prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final int VALUE_FIELD_NUMBER = 1;
        public static final int CONDITION_FIELD_NUMBER = 2;
        public static final int STYLE_FIELD_NUMBER = 3;

        private String value_ = "";
        private int condition_;
        private ZPItemStyle style_;

        public static ZPConditionalOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ZPConditionalOption DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ZPConditionalOption();
            GeneratedMessageLite.registerDefaultInstance(
                    ZPConditionalOption.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<ZPConditionalOption> PARSER;

        public static Parser<ZPConditionalOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static interface ZPConditionalStyleOrBuilder extends
            MessageLiteOrBuilder {

        String getUid();

        ByteString getUidBytes();

        java.util.List<ZPConditionalOption> 
            getOptionsList();

        ZPConditionalOption getOptions(int index);

        int getOptionsCount();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPConditionalStyle extends
            GeneratedMessageLite<ZPConditionalStyle, ZPConditionalStyle.Builder> implements
            ZPConditionalStyleOrBuilder {
        private ZPConditionalStyle() {
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPConditionalStyle, Builder>
                implements
                ZPConditionalStyleOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }

            @Override
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }

            public Builder setUid(
                    String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            public Builder setUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public java.util.List<ZPConditionalOption> getOptionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getOptionsList());
            }

            @Override
            public int getOptionsCount() {
                return instance.getOptionsCount();
            }

            @Override
            public ZPConditionalOption getOptions(int index) {
                return instance.getOptions(index);
            }

            public Builder setOptions(
                    int index, ZPConditionalOption value) {
                copyOnWrite();
                instance.setOptions(index, value);
                return this;
            }

            public Builder setOptions(
                    int index, ZPConditionalOption.Builder builderForValue) {
                copyOnWrite();
                instance.setOptions(index, builderForValue);
                return this;
            }

            public Builder addOptions(ZPConditionalOption value) {
                copyOnWrite();
                instance.addOptions(value);
                return this;
            }

            public Builder addOptions(
                    int index, ZPConditionalOption value) {
                copyOnWrite();
                instance.addOptions(index, value);
                return this;
            }

            public Builder addOptions(
                    ZPConditionalOption.Builder builderForValue) {
                copyOnWrite();
                instance.addOptions(builderForValue);
                return this;
            }

            public Builder addOptions(
                    int index, ZPConditionalOption.Builder builderForValue) {
                copyOnWrite();
                instance.addOptions(index, builderForValue);
                return this;
            }

            public Builder addAllOptions(
                    Iterable<? extends ZPConditionalOption> values) {
                copyOnWrite();
                instance.addAllOptions(values);
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                instance.clearOptions();
                return this;
            }

            public Builder removeOptions(int index) {
                copyOnWrite();
                instance.removeOptions(index);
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
                    return new ZPConditionalStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names, element type and encoded schema used by the lite runtime
                    Object[] objects = new Object[] {
                            "uid_",
                            "options_",
                            ZPConditionalOption.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily created, double-checked parser
                    Parser<ZPConditionalStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPConditionalStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ZPConditionalStyle>(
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

        @Override
        public String getUid() {
            return uid_;
        }

        @Override
        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(uid_);
        }

        private void setUid(
                String value) {
            value.getClass();
            uid_ = value;
        }

        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }

        private void setUidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        @Override
        public java.util.List<ZPConditionalOption> getOptionsList() {
            return options_;
        }

        public java.util.List<? extends ZPConditionalOptionOrBuilder>
                getOptionsOrBuilderList() {
            return options_;
        }

        @Override
        public int getOptionsCount() {
            return options_.size();
        }

        @Override
        public ZPConditionalOption getOptions(int index) {
            return options_.get(index);
        }

        public ZPConditionalOptionOrBuilder getOptionsOrBuilder(
                int index) {
            return options_.get(index);
        }

        // Replaces a shared immutable list with a mutable copy before changes
        private void ensureOptionsIsMutable() {
            Internal.ProtobufList<ZPConditionalOption> tmp = options_;
            if (!tmp.isModifiable()) {
                options_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setOptions(
                int index, ZPConditionalOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.set(index, value);
        }

        private void setOptions(
                int index, ZPConditionalOption.Builder builderForValue) {
            ensureOptionsIsMutable();
            options_.set(index, builderForValue.build());
        }

        private void addOptions(ZPConditionalOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.add(value);
        }

        private void addOptions(
                int index, ZPConditionalOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.add(index, value);
        }

        private void addOptions(
                ZPConditionalOption.Builder builderForValue) {
            ensureOptionsIsMutable();
            options_.add(builderForValue.build());
        }

        private void addOptions(
                int index, ZPConditionalOption.Builder builderForValue) {
            ensureOptionsIsMutable();
            options_.add(index, builderForValue.build());
        }

        private void addAllOptions(
                Iterable<? extends ZPConditionalOption> values) {
            ensureOptionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, options_);
        }

        private void clearOptions() {
            options_ = emptyProtobufList();
        }

        private void removeOptions(int index) {
            ensureOptionsIsMutable();
            options_.remove(index);
        }

        public static ZPConditionalStyle parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalStyle parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalStyle parseFrom(
                CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalStyle parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPConditionalStyle parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalStyle parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPConditionalStyle parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalStyle parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalStyle parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPConditionalStyle parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPConditionalStyle parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPConditionalStyle parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPConditionalStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final int UID_FIELD_NUMBER = 1;
        public static final int OPTIONS_FIELD_NUMBER = 2;

        private String uid_ = "";
        private Internal.ProtobufList<ZPConditionalOption> options_ = emptyProtobufList();

        public static ZPConditionalStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ZPConditionalStyle DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ZPConditionalStyle();
            GeneratedMessageLite.registerDefaultInstance(
                    ZPConditionalStyle.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<ZPConditionalStyle> PARSER;

        public static Parser<ZPConditionalStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
