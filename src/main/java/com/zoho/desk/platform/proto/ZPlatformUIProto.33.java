package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {
  public interface ZPScreenOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getUid();
    ByteString getUidBytes();

    boolean hasConfiguration();
    ZPScreen.ZPScreenConfiguration getConfiguration();

    String getModule();
    ByteString getModuleBytes();

    int getTypeOfrenderValue();
    ZPScreen.ZPRenderType getTypeOfrender();

    int getScrollAnimationTypeValue();
    ZPScreen.ZPScrollAnimationType getScrollAnimationType();

    java.util.List<ZPSegment> 
        getSegmentsList();
    ZPSegment getSegments(int index);
    int getSegmentsCount();

    String getRUid();
    ByteString getRUidBytes();

    int getScreenTypeValue();
    ZPlatformUIProtoConstants.ZPScreenType getScreenType();

    boolean hasPassOnAction();
    ZPAction getPassOnAction();

    @Override
    boolean isInitialized();
  }

  public  static final class ZPScreen extends
      GeneratedMessageLite<
          ZPScreen, ZPScreen.Builder> implements
      ZPScreenOrBuilder {
    /**
     * Holds every field at its default. Builders start from this object, so nothing may write to
     * it in place.
     */
    private static final ZPScreen DEFAULT_INSTANCE = new ZPScreen();
    private ZPScreenConfiguration configuration_;
    /**
     * Enum fields hold the raw number rather than the constant, with 0 when unset.
     */
    private int typeOfrender_;
    /**
     * Unset strings read as "" rather than null.
     */
    private String uid_ = "";
    private String rUid_ = "";
    /**
     * Starts as the shared empty list. Builders change it only after copyOnWrite.
     */
    private Internal.ProtobufList<ZPSegment> segments_ = GeneratedMessageLite.emptyProtobufList();

    @Override
    public ByteString getRUidBytes() {
      // Encodes to UTF-8 on every call, the same way as getUidBytes.
      return ByteString.copyFromUtf8(rUid_);
    }

    private int screenType_;
    @Override
    public int getScreenTypeValue() {
      return screenType_;
    }
    // Numbers unknown to this enum map to UNRECOGNIZED.
    @Override
    public ZPlatformUIProtoConstants.ZPScreenType getScreenType() {
      ZPlatformUIProtoConstants.ZPScreenType result = ZPlatformUIProtoConstants.ZPScreenType.forNumber(screenType_);
      return result == null ? ZPlatformUIProtoConstants.ZPScreenType.UNRECOGNIZED : result;
    }

    @Override
    public ZPScrollAnimationType getScrollAnimationType() {
      // A number with no ZPScrollAnimationType constant maps to UNRECOGNIZED.
      // getScrollAnimationTypeValue still returns the raw number, so a stored 7 reads back as 7.
      ZPScrollAnimationType result = ZPScrollAnimationType.forNumber(scrollAnimationType_);
      return result == null ? ZPScrollAnimationType.UNRECOGNIZED : result;
    }

    @Override
    public int getScrollAnimationTypeValue() {
      return scrollAnimationType_;
    }

    @Override
    public ZPSegment getSegments(int index) {
      // Throws IndexOutOfBoundsException unless index is between 0 and getSegmentsCount() - 1.
      return segments_.get(index);
    }

    @Override
    public int getSegmentsCount() {
      return segments_.size();
    }

    @Override
    public List<ZPSegment> getSegmentsList() {
      // Returns the stored list itself, with no copy or read-only wrapper, unlike the builder's
      // getter.
      return segments_;
    }

    public ZPSegmentOrBuilder getSegmentsOrBuilder(int index) {
      return segments_.get(index);
    }

    public List<? extends ZPSegmentOrBuilder> getSegmentsOrBuilderList() {
      return segments_;
    }

    @Override
    public ZPRenderType getTypeOfrender() {
      // A number with no ZPRenderType constant maps to UNRECOGNIZED. getTypeOfrenderValue keeps
      // the raw number.
      ZPRenderType result = ZPRenderType.forNumber(typeOfrender_);
      return result == null ? ZPRenderType.UNRECOGNIZED : result;
    }

    @Override
    public int getTypeOfrenderValue() {
      return typeOfrender_;
    }

    @Override
    public String getUid() {
      return uid_;
    }

    @Override
    public ByteString getUidBytes() {
      // Encodes to UTF-8 on every call, so each call builds a new ByteString. Keep the result
      // instead of calling this repeatedly in a loop.
      return ByteString.copyFromUtf8(uid_);
    }

    @Override
    public boolean hasConfiguration() {
      // Presence is tracked by null here. A string or enum field has no such flag, and its unset
      // state equals its default.
      return configuration_ != null;
    }

    private ZPAction passOnAction_;
    @Override
    public boolean hasPassOnAction() {
      // Presence is tracked by null, the same way as hasConfiguration.
      return passOnAction_ != null;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPScreen, Builder> implements
        ZPScreenOrBuilder {
      /**
       * The builder starts on the shared DEFAULT_INSTANCE. The first mutator clones it, so reads
       * before any write return default values.
       */
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder addSegments(
          int index, ZPSegment.Builder builderForValue) {
        // copyOnWrite must run before every mutation. A fresh builder's instance is
        // DEFAULT_INSTANCE, and writing to it directly would change the default that every caller
        // sees.
        copyOnWrite();
        instance.addSegments(index, builderForValue);
        return this;
      }
      public Builder addSegments(int index, ZPSegment value) {
        copyOnWrite();
        instance.addSegments(index, value);
        return this;
      }
      public Builder addSegments(ZPSegment value) {
        copyOnWrite();
        instance.addSegments(value);
        return this;
      }

      @Override
      public ZPScreenConfiguration getConfiguration() {
        return instance.getConfiguration();
      }

      public Builder addAllSegments(
          Iterable<? extends ZPSegment> values) {
        copyOnWrite();
        instance.addAllSegments(values);
        return this;
      }
      public Builder addSegments(
          ZPSegment.Builder builderForValue) {
        copyOnWrite();
        instance.addSegments(builderForValue);
        return this;
      }

      public Builder clearConfiguration() {
        copyOnWrite();
        instance.clearConfiguration();
        return this;
      }

      public Builder clearModule() {
        copyOnWrite();
        instance.clearModule();
        return this;
      }

      public Builder clearPassOnAction() {
        copyOnWrite();
        instance.clearPassOnAction();
        return this;
      }

      public Builder clearRUid() {
        copyOnWrite();
        instance.clearRUid();
        return this;
      }

      public Builder clearScreenType() {
        copyOnWrite();
        instance.clearScreenType();
        return this;
      }

      public Builder clearScrollAnimationType() {
        copyOnWrite();
        instance.clearScrollAnimationType();
        return this;
      }

      public Builder clearSegments() {
        copyOnWrite();
        instance.clearSegments();
        return this;
      }

      public Builder clearTypeOfrender() {
        copyOnWrite();
        instance.clearTypeOfrender();
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * Builder getters read the current instance without copying, so they reflect every change
       * made so far.
       */
      @Override
      public String getModule() {
        return instance.getModule();
      }

      @Override
      public ByteString getModuleBytes() {
        return instance.getModuleBytes();
      }

      @Override
      public ZPAction getPassOnAction() {
        return instance.getPassOnAction();
      }

      @Override
      public String getRUid() {
        return instance.getRUid();
      }

      @Override
      public ByteString getRUidBytes() {
        return instance.getRUidBytes();
      }

      @Override
      public ZPlatformUIProtoConstants.ZPScreenType getScreenType() {
        return instance.getScreenType();
      }

      @Override
      public int getScreenTypeValue() {
        return instance.getScreenTypeValue();
      }

      @Override
      public ZPScrollAnimationType getScrollAnimationType() {
        return instance.getScrollAnimationType();
      }

      @Override
      public int getScrollAnimationTypeValue() {
        return instance.getScrollAnimationTypeValue();
      }

      @Override
      public ZPSegment getSegments(int index) {
        return instance.getSegments(index);
      }

      @Override
      public int getSegmentsCount() {
        return instance.getSegmentsCount();
      }

      @Override
      public List<ZPSegment> getSegmentsList() {
        // The list is wrapped read-only so callers cannot add or remove segments without going
        // through copyOnWrite.
        return Collections.unmodifiableList(instance.getSegmentsList());
      }

      @Override
      public ZPRenderType getTypeOfrender() {
        return instance.getTypeOfrender();
      }

      @Override
      public int getTypeOfrenderValue() {
        return instance.getTypeOfrenderValue();
      }

      @Override
      public String getUid() {
        return instance.getUid();
      }

      @Override
      public ByteString getUidBytes() {
        return instance.getUidBytes();
      }

      @Override
      public boolean hasConfiguration() {
        return instance.hasConfiguration();
      }

      @Override
      public boolean hasPassOnAction() {
        return instance.hasPassOnAction();
      }

      public Builder mergeConfiguration(ZPScreenConfiguration value) {
        copyOnWrite();
        instance.mergeConfiguration(value);
        return this;
      }

      public Builder mergePassOnAction(ZPAction value) {
        copyOnWrite();
        instance.mergePassOnAction(value);
        return this;
      }

      public Builder removeSegments(int index) {
        copyOnWrite();
        instance.removeSegments(index);
        return this;
      }

      public Builder setConfiguration(
          ZPScreenConfiguration.Builder builderForValue) {
        copyOnWrite();
        instance.setConfiguration(builderForValue);
        return this;
      }

      public Builder setConfiguration(ZPScreenConfiguration value) {
        copyOnWrite();
        instance.setConfiguration(value);
        return this;
      }

      public Builder setModule(String value) {
        copyOnWrite();
        instance.setModule(value);
        return this;
      }

      public Builder setModuleBytes(ByteString value) {
        copyOnWrite();
        instance.setModuleBytes(value);
        return this;
      }

      public Builder setPassOnAction(
          ZPAction.Builder builderForValue) {
        copyOnWrite();
        instance.setPassOnAction(builderForValue);
        return this;
      }

      public Builder setPassOnAction(ZPAction value) {
        copyOnWrite();
        instance.setPassOnAction(value);
        return this;
      }

      public Builder setRUid(String value) {
        copyOnWrite();
        instance.setRUid(value);
        return this;
      }

      public Builder setRUidBytes(ByteString value) {
        copyOnWrite();
        instance.setRUidBytes(value);
        return this;
      }

      public Builder setScreenType(ZPlatformUIProtoConstants.ZPScreenType value) {
        copyOnWrite();
        instance.setScreenType(value);
        return this;
      }

      /**
       * Stores any int, including numbers with no ZPScreenType constant. getScreenType then
       * returns UNRECOGNIZED while getScreenTypeValue returns the stored number.
       */
      public Builder setScreenTypeValue(int value) {
        copyOnWrite();
        instance.setScreenTypeValue(value);
        return this;
      }

      public Builder setScrollAnimationType(ZPScrollAnimationType value) {
        copyOnWrite();
        instance.setScrollAnimationType(value);
        return this;
      }

      public Builder setScrollAnimationTypeValue(int value) {
        copyOnWrite();
        instance.setScrollAnimationTypeValue(value);
        return this;
      }

      public Builder setSegments(
          int index, ZPSegment.Builder builderForValue) {
        copyOnWrite();
        instance.setSegments(index, builderForValue);
        return this;
      }

      public Builder setSegments(int index, ZPSegment value) {
        copyOnWrite();
        instance.setSegments(index, value);
        return this;
      }

      public Builder setTypeOfrender(ZPRenderType value) {
        copyOnWrite();
        instance.setTypeOfrender(value);
        return this;
      }

      public Builder setTypeOfrenderValue(int value) {
        copyOnWrite();
        instance.setTypeOfrenderValue(value);
        return this;
      }

      public Builder setUid(String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public Builder setUidBytes(ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

    }
    /**
     * This field is declared after the builder but still belongs to ZPScreen. Like the other enum
     * fields, it defaults to 0.
     */
    private int scrollAnimationType_;
  }

}
