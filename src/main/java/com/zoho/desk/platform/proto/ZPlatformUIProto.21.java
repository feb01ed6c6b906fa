package com.zoho.desk.platform.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZPlatformUIProto {

  public interface ZPScrollStyleOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>bool isShowHorizontalScrollIndicator = 1;</code>
     * @return The isShowHorizontalScrollIndicator.
     */
    boolean getIsShowHorizontalScrollIndicator();

    /**
     * <code>bool isShowVerticalScrollIndicator = 2;</code>
     * @return The isShowVerticalScrollIndicator.
     */
    boolean getIsShowVerticalScrollIndicator();

    /**
     * <code>bool isScrollEnabled = 3;</code>
     * @return The isScrollEnabled.
     */
    boolean getIsScrollEnabled();

    /**
     * <code>bool isZoomEnabled = 4;</code>
     * @return The isZoomEnabled.
     */
    boolean getIsZoomEnabled();

    /**
     * <code>.ZPDirection direction = 5;</code>
     * @return The direction.
     */
    ZPDirection getDirection();
    /**
     * <code>.ZPDirection direction = 5;</code>
     * @return The enum numeric value on the wire for direction.
     */
    int getDirectionValue();

    /**
     * <code>bool isPullToRefreshEnabled = 6;</code>
     * @return The isPullToRefreshEnabled.
     */
    boolean getIsPullToRefreshEnabled();

    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     */
    boolean hasParentScroll();
    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     * @return The parentScroll.
     */
    ZPScrollStyle.ZPParentScroll getParentScroll();

    /**
     * <code>bool isPagingEnabled = 8;</code>
     * @return The isPagingEnabled.
     */
    boolean getIsPagingEnabled();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPScrollStyle}
   */
  public  static final class ZPScrollStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPScrollStyle, ZPScrollStyle.Builder> implements
      ZPScrollStyleOrBuilder {
    private ZPScrollStyle() {
    }

    public static final int ISSHOWHORIZONTALSCROLLINDICATOR_FIELD_NUMBER = 1;
    private boolean isShowHorizontalScrollIndicator_;
    /**
     * <code>bool isShowHorizontalScrollIndicator = 1;</code>
     * @param value The isShowHorizontalScrollIndicator to set.
     */
    private void setIsShowHorizontalScrollIndicator(boolean value) {
      
      isShowHorizontalScrollIndicator_ = value;
    }
    /**
     * <code>bool isShowHorizontalScrollIndicator = 1;</code>
     */
    private void clearIsShowHorizontalScrollIndicator() {
      
      isShowHorizontalScrollIndicator_ = false;
    }

    public static final int ISSHOWVERTICALSCROLLINDICATOR_FIELD_NUMBER = 2;
    private boolean isShowVerticalScrollIndicator_;
    /**
     * <code>bool isShowVerticalScrollIndicator = 2;</code>
     * @param value The isShowVerticalScrollIndicator to set.
     */
    private void setIsShowVerticalScrollIndicator(boolean value) {
      
      isShowVerticalScrollIndicator_ = value;
    }
    /**
     * <code>bool isShowVerticalScrollIndicator = 2;</code>
     */
    private void clearIsShowVerticalScrollIndicator() {
      
      isShowVerticalScrollIndicator_ = false;
    }

    public static final int ISSCROLLENABLED_FIELD_NUMBER = 3;
    private boolean isScrollEnabled_;
    /**
     * <code>bool isScrollEnabled = 3;</code>
     * @param value The isScrollEnabled to set.
     */
    private void setIsScrollEnabled(boolean value) {
      
      isScrollEnabled_ = value;
    }
    /**
     * <code>bool isScrollEnabled = 3;</code>
     */
    private void clearIsScrollEnabled() {
      
      isScrollEnabled_ = false;
    }

    public static final int ISZOOMENABLED_FIELD_NUMBER = 4;
    private boolean isZoomEnabled_;
    /**
     * <code>bool isZoomEnabled = 4;</code>
     * @param value The isZoomEnabled to set.
     */
    private void setIsZoomEnabled(boolean value) {
      
      isZoomEnabled_ = value;
    }
    /**
     * <code>bool isZoomEnabled = 4;</code>
     */
    private void clearIsZoomEnabled() {
      
      isZoomEnabled_ = false;
    }

    public static final int DIRECTION_FIELD_NUMBER = 5;
    private int direction_;
    /**
     * <code>.ZPDirection direction = 5;</code>
     * @param value The enum numeric value on the wire for direction to set.
     */
    private void setDirectionValue(int value) {
      direction_ = value;
    }
    /**
     * <code>.ZPDirection direction = 5;</code>
     * @param value The direction to set.
     */
    private void setDirection(ZPDirection value) {
      direction_ = value.getNumber();
    }
    /**
     * <code>.ZPDirection direction = 5;</code>
     */
    private void clearDirection() {
      
      direction_ = 0;
    }

    public static final int ISPULLTOREFRESHENABLED_FIELD_NUMBER = 6;
    private boolean isPullToRefreshEnabled_;
    /**
     * <code>bool isPullToRefreshEnabled = 6;</code>
     * @param value The isPullToRefreshEnabled to set.
     */
    private void setIsPullToRefreshEnabled(boolean value) {
      
      isPullToRefreshEnabled_ = value;
    }
    /**
     * <code>bool isPullToRefreshEnabled = 6;</code>
     */
    private void clearIsPullToRefreshEnabled() {
      
      isPullToRefreshEnabled_ = false;
    }

    public static final int PARENTSCROLL_FIELD_NUMBER = 7;
    private ZPParentScroll parentScroll_;
    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     */
    private void setParentScroll(ZPParentScroll value) {
      value.getClass();  // minimal bytecode nullcheck
      parentScroll_ = value;
    }
    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     */
    private void setParentScroll(
        ZPParentScroll.Builder builderForValue) {
      parentScroll_ = builderForValue.build();
    }
    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeParentScroll(ZPParentScroll value) {
      value.getClass();  // minimal bytecode nullcheck
      if (parentScroll_ != null &&
          parentScroll_ != ZPParentScroll.getDefaultInstance()) {
        parentScroll_ =
            ZPParentScroll.newBuilder(parentScroll_).mergeFrom(value).buildPartial();
      } else {
        parentScroll_ = value;
      }
    }
    /**
     * <code>.ZPScrollStyle.ZPParentScroll parentScroll = 7;</code>
     */
    private void clearParentScroll() {
      parentScroll_ = null;
    }

    public static final int ISPAGINGENABLED_FIELD_NUMBER = 8;
    private boolean isPagingEnabled_;
    /**
     * <code>bool isPagingEnabled = 8;</code>
     * @param value The isPagingEnabled to set.
     */
    private void setIsPagingEnabled(boolean value) {
      
      isPagingEnabled_ = value;
    }
    /**
     * <code>bool isPagingEnabled = 8;</code>
     */
    private void clearIsPagingEnabled() {
      
      isPagingEnabled_ = false;
    }

    public static ZPScrollStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPScrollStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPScrollStyle parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPScrollStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPScrollStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPScrollStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPScrollStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPScrollStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPScrollStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPScrollStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPScrollStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPScrollStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPScrollStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPScrollStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "isShowHorizontalScrollIndicator_",
              "isShowVerticalScrollIndicator_",
              "isScrollEnabled_",
              "isZoomEnabled_",
              "direction_",
              "isPullToRefreshEnabled_",
              "parentScroll_",
              "isPagingEnabled_",
            };
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007" +
                "\u0004\u0007\u0005\f\u0006\u0007\u0007\t\b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPScrollStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPScrollStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPScrollStyle>(DEFAULT_INSTANCE);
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


    private static final ZPScrollStyle DEFAULT_INSTANCE;
    static {
      ZPScrollStyle defaultInstance = new ZPScrollStyle();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ZPScrollStyle.class, defaultInstance);
    }

    /**
     * Protobuf type {@code ZPScrollStyle}
     */
    public static ZPScrollStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPScrollStyle> PARSER;

    public static com.google.protobuf.Parser<ZPScrollStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPTextStyleOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string fontStyleId = 1;</code>
     * @return The fontStyleId.
     */
    String getFontStyleId();
    /**
     * <code>string fontStyleId = 1;</code>
     * @return The bytes for fontStyleId.
     */
    com.google.protobuf.ByteString
        getFontStyleIdBytes();

    /**
     * <code>bool isEditable = 2;</code>
     * @return The isEditable.
     */
    boolean getIsEditable();

    /**
     * <code>int32 maxLines = 3;</code>
     * @return The maxLines.
     */
    int getMaxLines();

    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @return The enum numeric value on the wire for alignment.
     */
    int getAlignmentValue();
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @return The alignment.
     */
    ZPAlignment getAlignment();

    /**
     * <code>string textColorId = 5;</code>
     * @return The textColorId.
     */
    String getTextColorId();
    /**
     * <code>string textColorId = 5;</code>
     * @return The bytes for textColorId.
     */
    com.google.protobuf.ByteString
        getTextColorIdBytes();

    /**
     * <code>bool enableSuggestions = 6;</code>
     * @return The enableSuggestions.
     */
    boolean getEnableSuggestions();

    /**
     * <code>float lineSpacing = 7;</code>
     * @return The lineSpacing.
     */
    float getLineSpacing();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPTextStyle}
   */
  public  static final class ZPTextStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPTextStyle, ZPTextStyle.Builder> implements
      ZPTextStyleOrBuilder {
    private ZPTextStyle() {
      fontStyleId_ = "";
      textColorId_ = "";
    }
    public static final int FONTSTYLE_ID_FIELD_NUMBER = 1;
    private String fontStyleId_;
    /**
     * <code>string fontStyleId = 1;</code>
     * @return The fontStyleId.
     */
    @Override
    public String getFontStyleId() {
      return fontStyleId_;
    }
    /**
     * <code>string fontStyleId = 1;</code>
     * @return The bytes for fontStyleId.
     */
    @Override
    public com.google.protobuf.ByteString
        getFontStyleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fontStyleId_);
    }
    /**
     * <code>string fontStyleId = 1;</code>
     * @param value The fontStyleId to set.
     */
    private void setFontStyleId(
        String value) {
      value.getClass();  // minimal bytecode nullcheck
      fontStyleId_ = value;
    }
    /**
     * <code>string fontStyleId = 1;</code>
     */
    private void clearFontStyleId() {
      
      fontStyleId_ = getDefaultInstance().getFontStyleId();
    }
    /**
     * <code>string fontStyleId = 1;</code>
     * @param value The bytes for fontStyleId to set.
     */
    private void setFontStyleIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fontStyleId_ = value.toStringUtf8();
    }

    public static final int ISEDITABLE_FIELD_NUMBER = 2;
    private boolean isEditable_;
    /**
     * <code>bool isEditable = 2;</code>
     * @return The isEditable.
     */
    @Override
    public boolean getIsEditable() {
      return isEditable_;
    }
    /**
     * <code>bool isEditable = 2;</code>
     * @param value The isEditable to set.
     */
    private void setIsEditable(boolean value) {
      
      isEditable_ = value;
    }
    /**
     * <code>bool isEditable = 2;</code>
     */
    private void clearIsEditable() {
      
      isEditable_ = false;
    }

    public static final int MAXLINES_FIELD_NUMBER = 3;
    private int maxLines_;
    /**
     * <code>int32 maxLines = 3;</code>
     * @return The maxLines.
     */
    @Override
    public int getMaxLines() {
      return maxLines_;
    }
    /**
     * <code>int32 maxLines = 3;</code>
     * @param value The maxLines to set.
     */
    private void setMaxLines(int value) {
      
      maxLines_ = value;
    }
    /**
     * <code>int32 maxLines = 3;</code>
     */
    private void clearMaxLines() {
      
      maxLines_ = 0;
    }

    public static final int ALIGNMENT_FIELD_NUMBER = 4;
    private int alignment_;
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @return The enum numeric value on the wire for alignment.
     */
    @Override
    public int getAlignmentValue() {
      return alignment_;
    }
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @return The alignment.
     */
    @Override
    public ZPAlignment getAlignment() {
      ZPAlignment result = ZPAlignment.forNumber(alignment_);
      return result == null ? ZPAlignment.UNRECOGNIZED : result;
    }
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @param value The enum numeric value on the wire for alignment to set.
     */
    private void setAlignmentValue(int value) {
      alignment_ = value;
    }
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     * @param value The alignment to set.
     */
    private void setAlignment(ZPAlignment value) {
      alignment_ = value.getNumber();
    }
    /**
     * <code>.ZPAlignment alignment = 4;</code>
     */
    private void clearAlignment() {
      
      alignment_ = 0;
    }

    public static final int TEXTCOLOR_ID_FIELD_NUMBER = 5;
    private String textColorId_;
    /**
     * <code>string textColorId = 5;</code>
     * @return The textColorId.
     */
    @Override
    public String getTextColorId() {
      return textColorId_;
    }
    /**
     * <code>string textColorId = 5;</code>
     * @return The bytes for textColorId.
     */
    @Override
    public com.google.protobuf.ByteString
        getTextColorIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(textColorId_);
    }
    /**
     * <code>string textColorId = 5;</code>
     * @param value The textColorId to set.
     */
    private void setTextColorId(
        String value) {
      value.getClass();  // minimal bytecode nullcheck
      textColorId_ = value;
    }
    /**
     * <code>string textColorId = 5;</code>
     */
    private void clearTextColorId() {
      
      textColorId_ = getDefaultInstance().getTextColorId();
    }
    /**
     * <code>string textColorId = 5;</code>
     * @param value The bytes for textColorId to set.
     */
    private void setTextColorIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      textColorId_ = value.toStringUtf8();
    }

    public static final int ENABLESUGGESTIONS_FIELD_NUMBER = 6;
    private boolean enableSuggestions_;
    /**
     * <code>bool enableSuggestions = 6;</code>
     * @return The enableSuggestions.
     */
    @Override
    public boolean getEnableSuggestions() {
      return enableSuggestions_;
    }
    /**
     * <code>bool enableSuggestions = 6;</code>
     * @param value The enableSuggestions to set.
     */
    private void setEnableSuggestions(boolean value) {
      
      enableSuggestions_ = value;
    }
    /**
     * <code>bool enableSuggestions = 6;</code>
     */
    private void clearEnableSuggestions() {
      
      enableSuggestions_ = false;
    }

    public static final int LINESPACING_FIELD_NUMBER = 7;
    private float lineSpacing_;
    /**
     * <code>float lineSpacing = 7;</code>
     * @return The lineSpacing.
     */
    @Override
    public float getLineSpacing() {
      return lineSpacing_;
    }
    /**
     * <code>float lineSpacing = 7;</code>
     * @param value The lineSpacing to set.
     */
    private void setLineSpacing(float value) {
      
      lineSpacing_ = value;
    }
    /**
     * <code>float lineSpacing = 7;</code>
     */
    private void clearLineSpacing() {
      
      lineSpacing_ = 0F;
    }

    public static ZPTextStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTextStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTextStyle parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTextStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTextStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTextStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTextStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPTextStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPTextStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPTextStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPTextStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPTextStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPTextStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPTextStyle}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPTextStyle, Builder> implements
        ZPTextStyleOrBuilder {
      // Construct using ZPlatformUIProto.ZPTextStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string fontStyleId = 1;</code>
       * @return The fontStyleId.
       */
      @Override
      public String getFontStyleId() {
        return instance.getFontStyleId();
      }
      /**
       * <code>string fontStyleId = 1;</code>
       * @return The bytes for fontStyleId.
       */
      @Override
      public com.google.protobuf.ByteString
          getFontStyleIdBytes() {
        return instance.getFontStyleIdBytes();
      }
      /**
       * <code>string fontStyleId = 1;</code>
       * @param value The fontStyleId to set.
       * @return This builder for chaining.
       */
      public Builder setFontStyleId(
          String value) {
        copyOnWrite();
        instance.setFontStyleId(value);
        return this;
      }
      /**
       * <code>string fontStyleId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFontStyleId() {
        copyOnWrite();
        instance.clearFontStyleId();
        return this;
      }
      /**
       * <code>string fontStyleId = 1;</code>
       * @param value The bytes for fontStyleId to set.
       * @return This builder for chaining.
       */
      public Builder setFontStyleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFontStyleIdBytes(value);
        return this;
      }

      /**
       * <code>bool isEditable = 2;</code>
       * @return The isEditable.
       */
      @Override
      public boolean getIsEditable() {
        return instance.getIsEditable();
      }
      /**
       * <code>bool isEditable = 2;</code>
       * @param value The isEditable to set.
       * @return This builder for chaining.
       */
      public Builder setIsEditable(boolean value) {
        copyOnWrite();
        instance.setIsEditable(value);
        return this;
      }
      /**
       * <code>bool isEditable = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsEditable() {
        copyOnWrite();
        instance.clearIsEditable();
        return this;
      }

      /**
       * <code>int32 maxLines = 3;</code>
       * @return The maxLines.
       */
      @Override
      public int getMaxLines() {
        return instance.getMaxLines();
      }
      /**
       * <code>int32 maxLines = 3;</code>
       * @param value The maxLines to set.
       * @return This builder for chaining.
       */
      public Builder setMaxLines(int value) {
        copyOnWrite();
        instance.setMaxLines(value);
        return this;
      }
      /**
       * <code>int32 maxLines = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxLines() {
        copyOnWrite();
        instance.clearMaxLines();
        return this;
      }

      /**
       * <code>.ZPAlignment alignment = 4;</code>
       * @return The enum numeric value on the wire for alignment.
       */
      @Override
      public int getAlignmentValue() {
        return instance.getAlignmentValue();
      }
      /**
       * <code>.ZPAlignment alignment = 4;</code>
       * @param value The enum numeric value on the wire for alignment to set.
       * @return This builder for chaining.
       */
      public Builder setAlignmentValue(int value) {
        copyOnWrite();
        instance.setAlignmentValue(value);
        return this;
      }
      /**
       * <code>.ZPAlignment alignment = 4;</code>
       * @return The alignment.
       */
      @Override
      public ZPAlignment getAlignment() {
        return instance.getAlignment();
      }
      /**
       * <code>.ZPAlignment alignment = 4;</code>
       * @param value The alignment to set.
       * @return This builder for chaining.
       */
      public Builder setAlignment(ZPAlignment value) {
        copyOnWrite();
        instance.setAlignment(value);
        return this;
      }
      /**
       * <code>.ZPAlignment alignment = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAlignment() {
        copyOnWrite();
        instance.clearAlignment();
        return this;
      }

      /**
       * <code>string textColorId = 5;</code>
       * @return The textColorId.
       */
      @Override
      public String getTextColorId() {
        return instance.getTextColorId();
      }
      /**
       * <code>string textColorId = 5;</code>
       * @return The bytes for textColorId.
       */
      @Override
      public com.google.protobuf.ByteString
          getTextColorIdBytes() {
        return instance.getTextColorIdBytes();
      }
      /**
       * <code>string textColorId = 5;</code>
       * @param value The textColorId to set.
       * @return This builder for chaining.
       */
      public Builder setTextColorId(
          String value) {
        copyOnWrite();
        instance.setTextColorId(value);
        return this;
      }
      /**
       * <code>string textColorId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTextColorId() {
        copyOnWrite();
        instance.clearTextColorId();
        return this;
      }
      /**
       * <code>string textColorId = 5;</code>
       * @param value The bytes for textColorId to set.
       * @return This builder for chaining.
       */
      public Builder setTextColorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTextColorIdBytes(value);
        return this;
      }

      /**
       * <code>bool enableSuggestions = 6;</code>
       * @return The enableSuggestions.
       */
      @Override
      public boolean getEnableSuggestions() {
        return instance.getEnableSuggestions();
      }
      /**
       * <code>bool enableSuggestions = 6;</code>
       * @param value The enableSuggestions to set.
       * @return This builder for chaining.
       */
      public Builder setEnableSuggestions(boolean value) {
        copyOnWrite();
        instance.setEnableSuggestions(value);
        return this;
      }
      /**
       * <code>bool enableSuggestions = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableSuggestions() {
        copyOnWrite();
        instance.clearEnableSuggestions();
        return this;
      }

      /**
       * <code>float lineSpacing = 7;</code>
       * @return The lineSpacing.
       */
      @Override
      public float getLineSpacing() {
        return instance.getLineSpacing();
      }
      /**
       * <code>float lineSpacing = 7;</code>
       * @param value The lineSpacing to set.
       * @return This builder for chaining.
       */
      public Builder setLineSpacing(float value) {
        copyOnWrite();
        instance.setLineSpacing(value);
        return this;
      }
      /**
       * <code>float lineSpacing = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearLineSpacing() {
        copyOnWrite();
        instance.clearLineSpacing();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPTextStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "fontStyleId_",
              "isEditable_",
              "maxLines_",
              "alignment_",
              "textColorId_",
              "enableSuggestions_",
              "lineSpacing_",
            };
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0007" +
                "\u0003\u0004\u0004\f\u0005\u0208\u0006\u0007\u0007\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPTextStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPTextStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPTextStyle>(DEFAULT_INSTANCE);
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


    private static final ZPTextStyle DEFAULT_INSTANCE;
    static {
      ZPTextStyle defaultInstance = new ZPTextStyle();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ZPTextStyle.class, defaultInstance);
    }

    /**
     * Protobuf type {@code ZPTextStyle}
     */
    public static ZPTextStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPTextStyle> PARSER;

    public static com.google.protobuf.Parser<ZPTextStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
