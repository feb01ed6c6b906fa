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

/**
 * Outer holder class for the UI message types; it has no state of its own.
 */
public final class ZPlatformUIProto {

    /**
     * Read-only view shared by a built message and its builder. The enum list has two forms:
     * getDataTypesList maps numbers to entries, while getDataTypesValueList keeps the raw wire
     * numbers, including ones with no known entry.
     */
    public interface ZPSubscribeActionOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The actionKey.
         */
        String getActionKey();
        /**
         * @return The bytes for actionKey.
         */
        ByteString
        getActionKeyBytes();

        /**
         * @return Whether the animation field is set.
         */
        boolean hasAnimation();
        /**
         * @return The animation.
         */
        ZPAnimation getAnimation();

        /**
         * @return A list containing the dataTypes.
         */
        java.util.List<ZPActionDataType> getDataTypesList();
        /**
         * @return The count of dataTypes.
         */
        int getDataTypesCount();
        /**
         * @param index The index of the element to return.
         * @return The dataTypes at the given index.
         */
        ZPActionDataType getDataTypes(int index);
        /**
         * @return A list containing the enum numeric values on the wire for dataTypes.
         */
        java.util.List<Integer>
        getDataTypesValueList();
        /**
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of dataTypes at the given index.
         */
        int getDataTypesValue(int index);

        @Override
        MessageLite
                getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message for one UI item. Nested items make it a tree. All mutators are private, so its state
     * changes only through the methods in this class.
     */
    public static final class ZPItem extends
            GeneratedMessageLite<ZPItem, ZPItem.Builder> implements
            ZPItemOrBuilder {
        /**
         * Shared, all-default instance. It is the prototype for every builder and parser below and
         * the fallback value for unset message fields, so it must never be changed.
         */
        private static final ZPItem DEFAULT_INSTANCE = new ZPItem();
        /**
         * A null message field means unset. The has* methods test for null, and the getters return
         * the type's default instance instead.
         */
        private ZPAnimation animation_;
        private ZPItemInput input_;
        private ZPSizeAttribute itemSizeAttribute_;
        /**
         * Stored as a raw number so that values with no known enum entry survive a parse and
         * re-serialize.
         */
        private int itemType_;
        private ZPItemStyle style_;
        private String key_ = "";
        /**
         * Lists start as the shared immutable empty list and are copied on first write by the
         * ensure*IsMutable methods.
         */
        private Internal.ProtobufList<ZPAction> actions_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPItem> items_ = GeneratedMessageLite.emptyProtobufList();
        private String includePatternId_ = "";
        private String conditionalStyleUid_ = "";
        private Internal.ProtobufList<ZPSubscribeAction> subscribeActions_ = GeneratedMessageLite.emptyProtobufList();

        private void addAllItems(Iterable<? extends ZPItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, items_);
        }

        private void addAllSubscribeActions(Iterable<? extends ZPSubscribeAction> values) {
            ensureSubscribeActionsIsMutable();
            AbstractMessageLite.addAll(values, subscribeActions_);
        }

        private void addItems(int index, Builder builder) {
            ensureItemsIsMutable();
            items_.add(index, builder.build());
        }

        private void addItems(int index, ZPItem item) {
            // getClass() is the null check: a null argument throws NullPointerException before the
            // list is copied or changed.
            item.getClass();
            ensureItemsIsMutable();
            items_.add(index, item);
        }

        private void addItems(Builder builder) {
            ensureItemsIsMutable();
            items_.add(builder.build());
        }

        private void addItems(ZPItem item) {
            item.getClass();
            ensureItemsIsMutable();
            items_.add(item);
        }

        private void addSubscribeActions(int index, ZPSubscribeAction.Builder builder) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(index, builder.build());
        }

        private void addSubscribeActions(int index, ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(index, action);
        }

        private void addSubscribeActions(ZPSubscribeAction.Builder builder) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(builder.build());
        }

        private void addSubscribeActions(ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(action);
        }

        private void clearActions() {
            actions_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearAnimation() {
            animation_ = null;
        }

        private void clearConditionalStyleUid() {
            // Resets to the default instance's value, so a cleared field equals an unset one.
            conditionalStyleUid_ = getDefaultInstance().getConditionalStyleUid();
        }

        private void clearIncludePatternId() {
            includePatternId_ = getDefaultInstance().getIncludePatternId();
        }

        private void clearInput() {
            input_ = null;
        }

        private void clearItemSizeAttribute() {
            itemSizeAttribute_ = null;
        }

        private void clearItemType() {
            // Zero is the default enum number, so this matches an unset field.
            itemType_ = 0;
        }

        private void clearItems() {
            items_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }

        private void clearStyle() {
            style_ = null;
        }

        private void clearSubscribeActions() {
            subscribeActions_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Replaces the list with a mutable copy when it is immutable.
         */
        private void ensureActionsIsMutable() {
            if (!actions_.isModifiable()) {
                actions_ = GeneratedMessageLite.mutableCopy(actions_);
            }
        }

        /**
         * Copy-on-write. The current list may be the shared empty list or the immutable list of a
         * parsed or built message, and writing to it in place would affect other holders.
         */
        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ = GeneratedMessageLite.mutableCopy(items_);
            }
        }

        private void ensureSubscribeActionsIsMutable() {
            if (!subscribeActions_.isModifiable()) {
                subscribeActions_ = GeneratedMessageLite.mutableCopy(subscribeActions_);
            }
        }

        public static ZPItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Merges into the current value, or takes the given one when the current is unset or the default.
         */
        private void mergeAnimation(ZPAnimation animation) {
            // Fails on null before the field is read.
            animation.getClass();
            ZPAnimation animation_ = this.animation_;
            // If the field is unset or holds the shared default, the argument is stored as is.
            // Otherwise its fields are merged over a copy of the current value. buildPartial skips
            // the required-field check, so a partial result is kept rather than rejected.
            this.animation_ = animation_ != null && animation_ != ZPAnimation.getDefaultInstance()
                    ? ZPAnimation.newBuilder(this.animation_).mergeFrom(animation).buildPartial() : animation;
        }

        private void mergeInput(ZPItemInput input) {
            input.getClass();
            ZPItemInput input_ = this.input_;
            this.input_ = input_ != null && input_ != ZPItemInput.getDefaultInstance()
                    ? ZPItemInput.newBuilder(this.input_).mergeFrom(input).buildPartial() : input;
        }

        private void mergeItemSizeAttribute(ZPSizeAttribute attribute) {
            attribute.getClass();
            ZPSizeAttribute itemSizeAttribute_ = this.itemSizeAttribute_;
            this.itemSizeAttribute_ = itemSizeAttribute_ != null
                    && itemSizeAttribute_ != ZPSizeAttribute.getDefaultInstance()
                    ? ZPSizeAttribute.newBuilder(this.itemSizeAttribute_).mergeFrom(attribute).buildPartial()
                    : attribute;
        }

        private void mergeStyle(ZPItemStyle style) {
            style.getClass();
            ZPItemStyle style_ = this.style_;
            this.style_ = style_ != null && style_ != ZPItemStyle.getDefaultInstance()
                    ? ZPItemStyle.newBuilder(this.style_).mergeFrom(style).buildPartial() : style;
        }

        public static Builder newBuilder() {
            // Each call returns a new builder based on the shared default instance.
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPItem item) {
            // The builder starts from the given item's field values.
            return DEFAULT_INSTANCE.createBuilder(item);
        }

        public static ZPItem parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
            // Reads a varint length prefix and then that many bytes. It returns null when the
            // stream is already at its end, so callers reading a sequence must handle null.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPItem parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Malformed input throws InvalidProtocolBufferException. Absent fields read back as
            // defaults.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPItem parseFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPItem parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPItem parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static ZPItem parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static ZPItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZPItem> parser() {
            // Same parser as the static parse methods; it is shared and not tied to one call.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeActions(int index) {
            // The copy happens before the index is used, so an out-of-range index still leaves a
            // copied list behind the exception.
            ensureActionsIsMutable();
            actions_.remove(index);
        }

        private void removeItems(int index) {
            ensureItemsIsMutable();
            items_.remove(index);
        }

        private void removeSubscribeActions(int index) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.remove(index);
        }

        private void setActions(int index, ZPAction.Builder builder) {
            ensureActionsIsMutable();
            actions_.set(index, builder.build());
        }

        private void setActions(int index, ZPAction action) {
            action.getClass();
            ensureActionsIsMutable();
            actions_.set(index, action);
        }

        private void setAnimation(ZPAnimation.Builder builder) {
            // build() on the builder produces the stored value; later changes to the builder do
            // not reach this field through this reference.
            animation_ = builder.build();
        }

        private void setAnimation(ZPAnimation animation_) {
            animation_.getClass();
            this.animation_ = animation_;
        }

        private void setConditionalStyleUid(String conditionalStyleUid_) {
            conditionalStyleUid_.getClass();
            this.conditionalStyleUid_ = conditionalStyleUid_;
        }

        private void setConditionalStyleUidBytes(ByteString value) {
            value.getClass();
            // Invalid UTF-8 throws before assignment, so the field keeps its old value on failure.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            conditionalStyleUid_ = value.toStringUtf8();
        }

        private void setIncludePatternId(String includePatternId_) {
            includePatternId_.getClass();
            this.includePatternId_ = includePatternId_;
        }

        private void setIncludePatternIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            includePatternId_ = value.toStringUtf8();
        }

        private void setInput(ZPItemInput.Builder builder) {
            input_ = builder.build();
        }

        private void setInput(ZPItemInput input_) {
            input_.getClass();
            this.input_ = input_;
        }

        private void setItemSizeAttribute(ZPSizeAttribute.Builder builder) {
            itemSizeAttribute_ = builder.build();
        }

        private void setItemSizeAttribute(ZPSizeAttribute itemSizeAttribute_) {
            itemSizeAttribute_.getClass();
            this.itemSizeAttribute_ = itemSizeAttribute_;
        }

        private void setItemType(ZPItemType type) {
            type.getClass();
            // Stores the entry's number. The value is checked for null, but a number-only entry
            // such as UNRECOGNIZED is not screened out here.
            itemType_ = type.getNumber();
        }

        private void setItemTypeValue(int itemType_) {
            // Accepts any int, including numbers with no known entry. getItemType then reports
            // those as UNRECOGNIZED.
            this.itemType_ = itemType_;
        }

        private void setItems(int index, Builder builder) {
            ensureItemsIsMutable();
            items_.set(index, builder.build());
        }

        private void setItems(int index, ZPItem item) {
            item.getClass();
            ensureItemsIsMutable();
            items_.set(index, item);
        }

        private void setKey(String key_) {
            key_.getClass();
            this.key_ = key_;
        }

        private void setKeyBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        private void setStyle(ZPItemStyle.Builder builder) {
            style_ = builder.build();
        }

        private void setStyle(ZPItemStyle style_) {
            style_.getClass();
            this.style_ = style_;
        }

        private void setSubscribeActions(int index, ZPSubscribeAction.Builder builder) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.set(index, builder.build());
        }

        private void setSubscribeActions(int index, ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.set(index, action);
        }

        @Override
        public ZPAction getActions(int index) {
            // Throws IndexOutOfBoundsException when the index is outside 0..count-1.
            return actions_.get(index);
        }

        @Override
        public int getActionsCount() {
            return actions_.size();
        }

        @Override
        public List<ZPAction> getActionsList() {
            // Returns the backing list itself, not a copy.
            return actions_;
        }

        public ZPActionOrBuilder getActionsOrBuilder(int index) {
            return actions_.get(index);
        }

        public List<? extends ZPActionOrBuilder> getActionsOrBuilderList() {
            return actions_;
        }

        @Override
        public ZPAnimation getAnimation() {
            ZPAnimation animation_ = this.animation_;
            return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
        }

        @Override
        public String getConditionalStyleUid() {
            return conditionalStyleUid_;
        }

        @Override
        public ByteString getConditionalStyleUidBytes() {
            // Encodes a new ByteString on every call, so callers that read it repeatedly should
            // keep the result.
            return ByteString.copyFromUtf8(conditionalStyleUid_);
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
        public ZPItemInput getInput() {
            ZPItemInput input_ = this.input_;
            return input_ == null ? ZPItemInput.getDefaultInstance() : input_;
        }

        @Override
        public ZPSizeAttribute getItemSizeAttribute() {
            ZPSizeAttribute itemSizeAttribute_ = this.itemSizeAttribute_;
            return itemSizeAttribute_ == null ? ZPSizeAttribute.getDefaultInstance() : itemSizeAttribute_;
        }

        /**
         * @return The itemType, or UNRECOGNIZED for a number without a known entry.
         */
        @Override
        public ZPItemType getItemType() {
            // forNumber returns null for an unknown number, which is mapped to UNRECOGNIZED here.
            // getItemTypeValue still gives the raw number.
            ZPItemType type = ZPItemType.forNumber(itemType_);
            return type == null ? ZPItemType.UNRECOGNIZED : type;
        }

        @Override
        public int getItemTypeValue() {
            return itemType_;
        }

        @Override
        public ZPItem getItems(int index) {
            return items_.get(index);
        }

        @Override
        public int getItemsCount() {
            return items_.size();
        }

        @Override
        public List<ZPItem> getItemsList() {
            return items_;
        }

        public ZPItemOrBuilder getItemsOrBuilder(int index) {
            return items_.get(index);
        }

        public List<? extends ZPItemOrBuilder> getItemsOrBuilderList() {
            return items_;
        }

        @Override
        public String getKey() {
            return key_;
        }

        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        @Override
        public ZPItemStyle getStyle() {
            ZPItemStyle style_ = this.style_;
            return style_ == null ? ZPItemStyle.getDefaultInstance() : style_;
        }

        @Override
        public ZPSubscribeAction getSubscribeActions(int index) {
            return subscribeActions_.get(index);
        }

        @Override
        public int getSubscribeActionsCount() {
            return subscribeActions_.size();
        }

        @Override
        public List<ZPSubscribeAction> getSubscribeActionsList() {
            return subscribeActions_;
        }

        public ZPSubscribeActionOrBuilder getSubscribeActionsOrBuilder(int index) {
            return subscribeActions_.get(index);
        }

        public List<? extends ZPSubscribeActionOrBuilder> getSubscribeActionsOrBuilderList() {
            return subscribeActions_;
        }

        @Override
        public boolean hasAnimation() {
            // Presence is tracked only by null. A field explicitly set to the default instance
            // still counts as present.
            return animation_ != null;
        }

        @Override
        public boolean hasInput() {
            return input_ != null;
        }

        @Override
        public boolean hasItemSizeAttribute() {
            return itemSizeAttribute_ != null;
        }

        @Override
        public boolean hasStyle() {
            return style_ != null;
        }
    }

}
