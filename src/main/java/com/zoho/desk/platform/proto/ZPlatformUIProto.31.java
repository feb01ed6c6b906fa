package com.zoho.desk.platform.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

    /**
     * This message holds ordered lists of actions, patterns and segment animations, string ids, a
     * segment type and optional configuration, size and style sub-messages.
     */
    public static final class ZPSegment extends
            GeneratedMessageLite<ZPSegment, ZPSegment.Builder> implements
            ZPSegmentOrBuilder {
        /**
         * This is the single shared empty message that each new Builder starts from.
         */
        private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();

        /**
         * This is a mutable front end over a ZPSegment. Each setter, adder, clearer and merger
         * hands the change to the wrapped instance and returns this, so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPSegment, Builder> implements
                ZPSegmentOrBuilder {
            /**
             * The index says where in the actions list the new entry is inserted. Later entries
             * shift up by one.
             */
            public Builder addActions(int index, ZPAction.Builder builderForValue) {
                // copyOnWrite() must run before each change so that a message already returned by
                // build() is not altered afterwards. Every mutator in this builder starts with it;
                // a new mutator that skips it would quietly change messages other code already
                // holds.
                copyOnWrite();
                ((ZPSegment) this.instance).addActions(index, builderForValue);
                return this;
            }

            public Builder addActions(int index, ZPAction value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addActions(index, value);
                return this;
            }

            /**
             * The builder-form overloads take the value from builderForValue, so the caller does
             * not need to call build() first.
             */
            public Builder addActions(ZPAction.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).addActions(builderForValue);
                return this;
            }

            public Builder addActions(ZPAction value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addActions(value);
                return this;
            }

            /**
             * Each element of values is appended in iteration order after the existing actions.
             */
            public Builder addAllActions(Iterable<? extends ZPAction> values) {
                copyOnWrite();
                ((ZPSegment) this.instance).addAllActions(values);
                return this;
            }

            /**
             * Each element of values is appended in iteration order after the existing patterns.
             */
            public Builder addAllPatterns(Iterable<? extends ZPItem> values) {
                copyOnWrite();
                ((ZPSegment) this.instance).addAllPatterns(values);
                return this;
            }

            /**
             * Each element of values is appended in iteration order after the existing animations.
             */
            public Builder addAllSegmentAnimation(Iterable<? extends ZPSegmentAnimation> values) {
                copyOnWrite();
                ((ZPSegment) this.instance).addAllSegmentAnimation(values);
                return this;
            }

            public Builder addPatterns(int index, ZPItem.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).addPatterns(index, builderForValue);
                return this;
            }

            public Builder addPatterns(int index, ZPItem value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addPatterns(index, value);
                return this;
            }

            public Builder addPatterns(ZPItem.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).addPatterns(builderForValue);
                return this;
            }

            public Builder addPatterns(ZPItem value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addPatterns(value);
                return this;
            }

            public Builder addSegmentAnimation(int index, ZPSegmentAnimation.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).addSegmentAnimation(index, builderForValue);
                return this;
            }

            public Builder addSegmentAnimation(int index, ZPSegmentAnimation value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addSegmentAnimation(index, value);
                return this;
            }

            public Builder addSegmentAnimation(ZPSegmentAnimation.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).addSegmentAnimation(builderForValue);
                return this;
            }

            public Builder addSegmentAnimation(ZPSegmentAnimation value) {
                copyOnWrite();
                ((ZPSegment) this.instance).addSegmentAnimation(value);
                return this;
            }

            /**
             * This empties the actions list. Patterns and animations are left unchanged.
             */
            public Builder clearActions() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearActions();
                return this;
            }

            /**
             * Clearing returns the field to its default value rather than removing it.
             */
            public Builder clearConditionalStyleUid() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearConditionalStyleUid();
                return this;
            }

            public Builder clearConfiguration() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearConfiguration();
                return this;
            }

            public Builder clearIncludePatternId() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearIncludePatternId();
                return this;
            }

            public Builder clearPatterns() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearPatterns();
                return this;
            }

            public Builder clearSegmentAnimation() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearSegmentAnimation();
                return this;
            }

            public Builder clearSegmentSizeAttribute() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearSegmentSizeAttribute();
                return this;
            }

            public Builder clearSegmentType() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearSegmentType();
                return this;
            }

            public Builder clearStyle() {
                copyOnWrite();
                ((ZPSegment) this.instance).clearStyle();
                return this;
            }

            @Override
            public ZPAction getActions(int index) {
                // Reads do not call copyOnWrite(), since they leave the instance unchanged and
                // need no private copy.
                return ((ZPSegment) this.instance).getActions(index);
            }

            @Override
            public int getActionsCount() {
                return ((ZPSegment) this.instance).getActionsCount();
            }

            @Override
            public List<ZPAction> getActionsList() {
                // The wrapper keeps callers from editing the message's list directly, which would
                // bypass copyOnWrite() and could change a message already built. The same applies
                // to the other list getters.
                return Collections.unmodifiableList(((ZPSegment) this.instance).getActionsList());
            }

            @Override
            public String getConditionalStyleUid() {
                return ((ZPSegment) this.instance).getConditionalStyleUid();
            }

            @Override
            public ByteString getConditionalStyleUidBytes() {
                return ((ZPSegment) this.instance).getConditionalStyleUidBytes();
            }

            @Override
            public ZPSegmentConfiguration getConfiguration() {
                return ((ZPSegment) this.instance).getConfiguration();
            }

            @Override
            public String getIncludePatternId() {
                return ((ZPSegment) this.instance).getIncludePatternId();
            }

            @Override
            public ByteString getIncludePatternIdBytes() {
                return ((ZPSegment) this.instance).getIncludePatternIdBytes();
            }

            @Override
            public ZPItem getPatterns(int index) {
                return ((ZPSegment) this.instance).getPatterns(index);
            }

            @Override
            public int getPatternsCount() {
                return ((ZPSegment) this.instance).getPatternsCount();
            }

            @Override
            public List<ZPItem> getPatternsList() {
                return Collections.unmodifiableList(((ZPSegment) this.instance).getPatternsList());
            }

            @Override
            public ZPSegmentAnimation getSegmentAnimation(int index) {
                return ((ZPSegment) this.instance).getSegmentAnimation(index);
            }

            @Override
            public int getSegmentAnimationCount() {
                return ((ZPSegment) this.instance).getSegmentAnimationCount();
            }

            @Override
            public List<ZPSegmentAnimation> getSegmentAnimationList() {
                return Collections.unmodifiableList(((ZPSegment) this.instance).getSegmentAnimationList());
            }

            @Override
            public ZPSizeAttribute getSegmentSizeAttribute() {
                return ((ZPSegment) this.instance).getSegmentSizeAttribute();
            }

            @Override
            public ZPlatformUIProtoConstants.ZPSegmentType getSegmentType() {
                return ((ZPSegment) this.instance).getSegmentType();
            }

            @Override
            public int getSegmentTypeValue() {
                return ((ZPSegment) this.instance).getSegmentTypeValue();
            }

            @Override
            public ZPItemStyle getStyle() {
                return ((ZPSegment) this.instance).getStyle();
            }

            /**
             * Only the sub-message fields have a has-check, because they can be absent. The
             * strings and the segment type always hold a value, even if it is a default.
             */
            @Override
            public boolean hasConfiguration() {
                return ((ZPSegment) this.instance).hasConfiguration();
            }

            @Override
            public boolean hasSegmentSizeAttribute() {
                return ((ZPSegment) this.instance).hasSegmentSizeAttribute();
            }

            @Override
            public boolean hasStyle() {
                return ((ZPSegment) this.instance).hasStyle();
            }

            /**
             * Merging combines the given configuration into the one already present, while
             * setConfiguration replaces it outright.
             */
            public Builder mergeConfiguration(ZPSegmentConfiguration value) {
                copyOnWrite();
                ((ZPSegment) this.instance).mergeConfiguration(value);
                return this;
            }

            /**
             * Like mergeConfiguration, this combines the given value with the current size
             * attribute instead of replacing it.
             */
            public Builder mergeSegmentSizeAttribute(ZPSizeAttribute value) {
                copyOnWrite();
                ((ZPSegment) this.instance).mergeSegmentSizeAttribute(value);
                return this;
            }

            /**
             * Like mergeConfiguration, this combines the given value with the current style
             * instead of replacing it.
             */
            public Builder mergeStyle(ZPItemStyle value) {
                copyOnWrite();
                ((ZPSegment) this.instance).mergeStyle(value);
                return this;
            }

            /**
             * The entries after index move down by one, so indexes held from before the removal
             * may now point at different entries.
             */
            public Builder removeActions(int index) {
                copyOnWrite();
                ((ZPSegment) this.instance).removeActions(index);
                return this;
            }

            public Builder removePatterns(int index) {
                copyOnWrite();
                ((ZPSegment) this.instance).removePatterns(index);
                return this;
            }

            public Builder removeSegmentAnimation(int index) {
                copyOnWrite();
                ((ZPSegment) this.instance).removeSegmentAnimation(index);
                return this;
            }

            /**
             * This replaces the entry at index in place. It does not insert, so the list length
             * stays the same.
             */
            public Builder setActions(int index, ZPAction.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setActions(index, builderForValue);
                return this;
            }

            public Builder setActions(int index, ZPAction value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setActions(index, value);
                return this;
            }

            /**
             * The String and ByteString setters write the same field. Use the Bytes form when the
             * text is already encoded.
             */
            public Builder setConditionalStyleUid(String value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setConditionalStyleUid(value);
                return this;
            }

            public Builder setConditionalStyleUidBytes(ByteString value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setConditionalStyleUidBytes(value);
                return this;
            }

            public Builder setConfiguration(ZPSegmentConfiguration.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setConfiguration(builderForValue);
                return this;
            }

            public Builder setConfiguration(ZPSegmentConfiguration value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setConfiguration(value);
                return this;
            }

            public Builder setIncludePatternId(String value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setIncludePatternId(value);
                return this;
            }

            public Builder setIncludePatternIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setIncludePatternIdBytes(value);
                return this;
            }

            public Builder setPatterns(int index, ZPItem.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setPatterns(index, builderForValue);
                return this;
            }

            public Builder setPatterns(int index, ZPItem value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setPatterns(index, value);
                return this;
            }

            public Builder setSegmentAnimation(int index, ZPSegmentAnimation.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentAnimation(index, builderForValue);
                return this;
            }

            public Builder setSegmentAnimation(int index, ZPSegmentAnimation value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentAnimation(index, value);
                return this;
            }

            public Builder setSegmentSizeAttribute(ZPSizeAttribute.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentSizeAttribute(builderForValue);
                return this;
            }

            public Builder setSegmentSizeAttribute(ZPSizeAttribute value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentSizeAttribute(value);
                return this;
            }

            public Builder setSegmentType(ZPlatformUIProtoConstants.ZPSegmentType value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentType(value);
                return this;
            }

            /**
             * This sets the segment type by its raw number, while setSegmentType takes the enum
             * constant. Both write the same field.
             */
            public Builder setSegmentTypeValue(int value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setSegmentTypeValue(value);
                return this;
            }

            public Builder setStyle(ZPItemStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPSegment) this.instance).setStyle(builderForValue);
                return this;
            }

            public Builder setStyle(ZPItemStyle value) {
                copyOnWrite();
                ((ZPSegment) this.instance).setStyle(value);
                return this;
            }

            /**
             * Every builder starts from the shared DEFAULT_INSTANCE, so any field that is never
             * set reads as its default value. The shared instance itself is never edited, because
             * mutators go through copyOnWrite() first.
             */
            public Builder() {
                super(ZPSegment.DEFAULT_INSTANCE);
            }
        }
    }
}
