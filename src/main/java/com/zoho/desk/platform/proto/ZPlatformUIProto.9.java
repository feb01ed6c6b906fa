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

public final class ZPlatformUIProto {

  public interface ZPAnimationPatternOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The animationUid.
     */
    String getAnimationUid();
    /**
     * @return The bytes for animationUid.
     */
    ByteString
        getAnimationUidBytes();

    /**
     * <code>.ZPAnimation animation = 2;</code>
     * @return Whether the animation field is set.
     */
    boolean hasAnimation();
    /**
     * <code>.ZPAnimation animation = 2;</code>
     * @return The animation.
     */
    ZPAnimation getAnimation();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPAnimationPattern}
   */
  public static final class ZPAnimationPattern extends
      GeneratedMessageLite<
          ZPAnimationPattern, ZPAnimationPattern.Builder> implements
      ZPAnimationPatternOrBuilder {
    private ZPAnimationPattern() {
      animationUid_ = "";
    }
    public static final int ANIMATION_UID_FIELD_NUMBER = 1;
    private String animationUid_;
    /**
     * @return The animationUid.
     */
    @Override
    public String getAnimationUid() {
      return animationUid_;
    }
    /**
     * @return The bytes for animationUid.
     */
    @Override
    public ByteString
        getAnimationUidBytes() {
      return ByteString.copyFromUtf8(animationUid_);
    }
    /**
     * @param value The animationUid to set.
     */
    private void setAnimationUid(
        String value) {
      value.getClass();
  
      animationUid_ = value;
    }
    private void clearAnimationUid() {

      animationUid_ = getDefaultInstance().getAnimationUid();
    }
    /**
     * @param value The bytes for animationUid to set.
     */
    private void setAnimationUidBytes(
        ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      animationUid_ = value.toStringUtf8();

    }

    public static final int ANIMATION_FIELD_NUMBER = 2;
    private ZPAnimation animation_;
    /**
     * <code>.ZPAnimation animation = 2;</code>
     */
    @Override
    public boolean hasAnimation() {
      return animation_ != null;
    }
    /**
     * <code>.ZPAnimation animation = 2;</code>
     * @return The animation.
     */
    @Override
    public ZPAnimation getAnimation() {
      return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
    }
    /**
     * <code>.ZPAnimation animation = 2;</code>
     */
    private void setAnimation(ZPAnimation value) {
      value.getClass();
  animation_ = value;
      
      }
    /**
     * <code>.ZPAnimation animation = 2;</code>
     */
    private void setAnimation(
        ZPAnimation.Builder builderForValue) {
      animation_ = builderForValue.build();
    }
    /**
     * <code>.ZPAnimation animation = 2;</code>
     */
    private void mergeAnimation(ZPAnimation value) {
      value.getClass();
  if (animation_ != null &&
          animation_ != ZPAnimation.getDefaultInstance()) {
        animation_ =
          ZPAnimation.newBuilder(animation_).mergeFrom(value).buildPartial();
      } else {
        animation_ = value;
      }
      
    }
    /**
     * <code>.ZPAnimation animation = 2;</code>
     */
    private void clearAnimation() {  animation_ = null;
      
    }

    public static ZPAnimationPattern parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAnimationPattern parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAnimationPattern parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAnimationPattern parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAnimationPattern parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAnimationPattern parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAnimationPattern parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPAnimationPattern parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAnimationPattern parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPAnimationPattern parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAnimationPattern parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPAnimationPattern parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPAnimationPattern prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPAnimationPattern}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPAnimationPattern, Builder> implements
        ZPAnimationPatternOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The animationUid.
       */
      @Override
      public String getAnimationUid() {
        return instance.getAnimationUid();
      }
      /**
       * @return The bytes for animationUid.
       */
      @Override
      public ByteString
          getAnimationUidBytes() {
        return instance.getAnimationUidBytes();
      }
      /**
       * @param value The animationUid to set.
       * @return This builder for chaining.
       */
      public Builder setAnimationUid(
          String value) {
        copyOnWrite();
        instance.setAnimationUid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAnimationUid() {
        copyOnWrite();
        instance.clearAnimationUid();
        return this;
      }
      /**
       * @param value The bytes for animationUid to set.
       * @return This builder for chaining.
       */
      public Builder setAnimationUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAnimationUidBytes(value);
        return this;
      }

      /**
       * <code>.ZPAnimation animation = 2;</code>
       */
      @Override
      public boolean hasAnimation() {
        return instance.hasAnimation();
      }
      /**
       * <code>.ZPAnimation animation = 2;</code>
       * @return The animation.
       */
      @Override
      public ZPAnimation getAnimation() {
        return instance.getAnimation();
      }
      /**
       * <code>.ZPAnimation animation = 2;</code>
       * @return This builder for chaining.
       */
      public Builder setAnimation(ZPAnimation value) {
        copyOnWrite();
        instance.setAnimation(value);
        return this;
        }
      /**
       * <code>.ZPAnimation animation = 2;</code>
       * @return This builder for chaining.
       */
      public Builder setAnimation(
          ZPAnimation.Builder builderForValue) {
        copyOnWrite();
        instance.setAnimation(builderForValue);
        return this;
      }
      /**
       * <code>.ZPAnimation animation = 2;</code>
       * @return This builder for chaining.
       */
      public Builder mergeAnimation(ZPAnimation value) {
        copyOnWrite();
        instance.mergeAnimation(value);
        return this;
      }
      /**
       * <code>.ZPAnimation animation = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAnimation() {  copyOnWrite();
        instance.clearAnimation();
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
          return new ZPAnimationPattern();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "animationUid_",
              "animation_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPAnimationPattern> parser = PARSER;
          if (parser == null) {
            synchronized (ZPAnimationPattern.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPAnimationPattern>(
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


    private static final ZPAnimationPattern DEFAULT_INSTANCE;
    static {
      ZPAnimationPattern defaultInstance = new ZPAnimationPattern();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ZPAnimationPattern.class, defaultInstance);
    }

    public static ZPAnimationPattern getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPAnimationPattern> PARSER;

    public static Parser<ZPAnimationPattern> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPItemInputOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string placeholder = 1;</code>
     * @return The placeholder.
     */
    String getPlaceholder();
    /**
     * <code>string placeholder = 1;</code>
     * @return The bytes for placeholder.
     */
    ByteString
        getPlaceholderBytes();

    /**
     * <code>string returnType = 2;</code>
     * @return The returnType.
     */
    String getReturnType();
    /**
     * <code>string returnType = 2;</code>
     * @return The bytes for returnType.
     */
    ByteString
        getReturnTypeBytes();

    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @return The enum numeric value on the wire for inputType.
     */
    int getInputTypeValue();
    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @return The inputType.
     */
    ZPInputType getInputType();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPItemInput}
   */
  public static final class ZPItemInput extends
      GeneratedMessageLite<
          ZPItemInput, ZPItemInput.Builder> implements
      ZPItemInputOrBuilder {
    private ZPItemInput() {
      placeholder_ = "";
      returnType_ = "";
    }
    public static final int PLACEHOLDER_FIELD_NUMBER = 1;
    private String placeholder_;
    /**
     * <code>string placeholder = 1;</code>
     * @return The placeholder.
     */
    @Override
    public String getPlaceholder() {
      return placeholder_;
    }
    /**
     * <code>string placeholder = 1;</code>
     * @return The bytes for placeholder.
     */
    @Override
    public ByteString
        getPlaceholderBytes() {
      return ByteString.copyFromUtf8(placeholder_);
    }
    /**
     * <code>string placeholder = 1;</code>
     * @param value The placeholder to set.
     */
    private void setPlaceholder(
        String value) {
      value.getClass();
  
      placeholder_ = value;
    }
    /**
     * <code>string placeholder = 1;</code>
     */
    private void clearPlaceholder() {

      placeholder_ = getDefaultInstance().getPlaceholder();
    }
    /**
     * <code>string placeholder = 1;</code>
     * @param value The bytes for placeholder to set.
     */
    private void setPlaceholderBytes(
        ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      placeholder_ = value.toStringUtf8();

    }

    public static final int RETURNTYPE_FIELD_NUMBER = 2;
    private String returnType_;
    /**
     * <code>string returnType = 2;</code>
     * @return The returnType.
     */
    @Override
    public String getReturnType() {
      return returnType_;
    }
    /**
     * <code>string returnType = 2;</code>
     * @return The bytes for returnType.
     */
    @Override
    public ByteString
        getReturnTypeBytes() {
      return ByteString.copyFromUtf8(returnType_);
    }
    /**
     * <code>string returnType = 2;</code>
     * @param value The returnType to set.
     */
    private void setReturnType(
        String value) {
      value.getClass();
  
      returnType_ = value;
    }
    /**
     * <code>string returnType = 2;</code>
     */
    private void clearReturnType() {

      returnType_ = getDefaultInstance().getReturnType();
    }
    /**
     * <code>string returnType = 2;</code>
     * @param value The bytes for returnType to set.
     */
    private void setReturnTypeBytes(
        ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      returnType_ = value.toStringUtf8();

    }

    public static final int INPUTTYPE_FIELD_NUMBER = 3;
    private int inputType_;
    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @return The enum numeric value on the wire for inputType.
     */
    @Override
    public int getInputTypeValue() {
      return inputType_;
    }
    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @return The inputType.
     */
    @Override
    public ZPInputType getInputType() {
      ZPInputType result = ZPInputType.forNumber(inputType_);
      return result == null ? ZPInputType.UNRECOGNIZED : result;
    }
    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @param value The enum numeric value on the wire for inputType to set.
     */
    private void setInputTypeValue(int value) {
        inputType_ = value;
    }
    /**
     * <code>.ZPInputType inputType = 3;</code>
     * @param value The inputType to set.
     */
    private void setInputType(ZPInputType value) {
      value.getClass();
      inputType_ = value.getNumber();
        
    }
    /**
     * <code>.ZPInputType inputType = 3;</code>
     */
    private void clearInputType() {
      inputType_ = 0;
    }

    public static ZPItemInput parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPItemInput parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPItemInput parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPItemInput parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPItemInput parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPItemInput parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPItemInput parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPItemInput parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPItemInput parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPItemInput parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPItemInput parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPItemInput parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPItemInput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPItemInput}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPItemInput, Builder> implements
        ZPItemInputOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string placeholder = 1;</code>
       * @return The placeholder.
       */
      @Override
      public String getPlaceholder() {
        return instance.getPlaceholder();
      }
      /**
       * <code>string placeholder = 1;</code>
       * @return The bytes for placeholder.
       */
      @Override
      public ByteString
          getPlaceholderBytes() {
        return instance.getPlaceholderBytes();
      }
      /**
       * <code>string placeholder = 1;</code>
       * @param value The placeholder to set.
       * @return This builder for chaining.
       */
      public Builder setPlaceholder(
          String value) {
        copyOnWrite();
        instance.setPlaceholder(value);
        return this;
      }
      /**
       * <code>string placeholder = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlaceholder() {
        copyOnWrite();
        instance.clearPlaceholder();
        return this;
      }
      /**
       * <code>string placeholder = 1;</code>
       * @param value The bytes for placeholder to set.
       * @return This builder for chaining.
       */
      public Builder setPlaceholderBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPlaceholderBytes(value);
        return this;
      }

      /**
       * <code>string returnType = 2;</code>
       * @return The returnType.
       */
      @Override
      public String getReturnType() {
        return instance.getReturnType();
      }
      /**
       * <code>string returnType = 2;</code>
       * @return The bytes for returnType.
       */
      @Override
      public ByteString
          getReturnTypeBytes() {
        return instance.getReturnTypeBytes();
      }
      /**
       * <code>string returnType = 2;</code>
       * @param value The returnType to set.
       * @return This builder for chaining.
       */
      public Builder setReturnType(
          String value) {
        copyOnWrite();
        instance.setReturnType(value);
        return this;
      }
      /**
       * <code>string returnType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearReturnType() {
        copyOnWrite();
        instance.clearReturnType();
        return this;
      }
      /**
       * <code>string returnType = 2;</code>
       * @param value The bytes for returnType to set.
       * @return This builder for chaining.
       */
      public Builder setReturnTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setReturnTypeBytes(value);
        return this;
      }

      /**
       * <code>.ZPInputType inputType = 3;</code>
       * @return The enum numeric value on the wire for inputType.
       */
      @Override
      public int getInputTypeValue() {
        return instance.getInputTypeValue();
      }
      /**
       * <code>.ZPInputType inputType = 3;</code>
       * @param value The enum numeric value on the wire for inputType to set.
       * @return This builder for chaining.
       */
      public Builder setInputTypeValue(int value) {
        copyOnWrite();
        instance.setInputTypeValue(value);
        return this;
      }
      /**
       * <code>.ZPInputType inputType = 3;</code>
       * @return The inputType.
       */
      @Override
      public ZPInputType getInputType() {
        return instance.getInputType();
      }
      /**
       * <code>.ZPInputType inputType = 3;</code>
       * @param value The inputType to set.
       * @return This builder for chaining.
       */
      public Builder setInputType(ZPInputType value) {
        copyOnWrite();
        instance.setInputType(value);
        return this;
      }
      /**
       * <code>.ZPInputType inputType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearInputType() {
        copyOnWrite();
        instance.clearInputType();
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
          return new ZPItemInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "placeholder_",
              "returnType_",
              "inputType_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPItemInput> parser = PARSER;
          if (parser == null) {
            synchronized (ZPItemInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPItemInput>(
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


    private static final ZPItemInput DEFAULT_INSTANCE;
    static {
      ZPItemInput defaultInstance = new ZPItemInput();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ZPItemInput.class, defaultInstance);
    }

    public static ZPItemInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPItemInput> PARSER;

    public static Parser<ZPItemInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code ZPItem}
   */
  public static final class ZPItem extends
      GeneratedMessageLite<
          ZPItem, ZPItem.Builder> implements
      ZPItemOrBuilder {
    private ZPItem() {
      key_ = "";
      actions_ = emptyProtobufList();
      items_ = emptyProtobufList();
      includePatternId_ = "";
      conditionalStyleUid_ = "";
      subscribeActions_ = emptyProtobufList();
    }
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;

    public static final int ITEMTYPE_FIELD_NUMBER = 2;
    private int itemType_;

    public static final int STYLE_FIELD_NUMBER = 3;
    private ZPItemStyle style_;

    public static final int ITEMSIZEATTRIBUTE_FIELD_NUMBER = 4;
    private ZPSizeAttribute itemSizeAttribute_;

    public static final int ACTIONS_FIELD_NUMBER = 5;
    private Internal.ProtobufList<ZPAction> actions_;

    /**
     * <code>repeated .ZPAction actions = 5;</code>
     */
    private void addActions(ZPAction value) {
      value.getClass();
  ensureActionsIsMutable();
      actions_.add(value);
    }
    /**
     * <code>repeated .ZPAction actions = 5;</code>
     */
    private void addActions(
        int index, ZPAction value) {
      value.getClass();
  ensureActionsIsMutable();
      actions_.add(index, value);
    }
    /**
     * <code>repeated .ZPAction actions = 5;</code>
     */
    private void addActions(
        ZPAction.Builder builderForValue) {
      ensureActionsIsMutable();
      actions_.add(builderForValue.build());
    }
    /**
     * <code>repeated .ZPAction actions = 5;</code>
     */
    private void addActions(
        int index, ZPAction.Builder builderForValue) {
      ensureActionsIsMutable();
      actions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .ZPAction actions = 5;</code>
     */
    private void addAllActions(
        Iterable<? extends ZPAction> values) {
      ensureActionsIsMutable();
      AbstractMessageLite.addAll(
          values, actions_);
    }

    public static final int ITEMS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<ZPItem> items_;

    public static final int INPUT_FIELD_NUMBER = 7;
    private ZPItemInput input_;

    public static final int ANIMATION_FIELD_NUMBER = 8;
    private ZPAnimation animation_;

    public static final int INCLUDEPATTERN_ID_FIELD_NUMBER = 9;
    private String includePatternId_;

    public static final int CONDITIONALSTYLE_UID_FIELD_NUMBER = 10;
    private String conditionalStyleUid_;

    public static final int SUBSCRIBEACTIONS_FIELD_NUMBER = 11;
    private Internal.ProtobufList<ZPSubscribeAction> subscribeActions_;

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "key_",
              "itemType_",
              "style_",
              "itemSizeAttribute_",
              "actions_",
              ZPAction.class,
              "items_",
              ZPItem.class,
              "input_",
              "animation_",
              "includePatternId_",
              "conditionalStyleUid_",
              "subscribeActions_",
              ZPSubscribeAction.class,
            };
            String info =
                "\0\u000b\0\0\u0001\u000b\u000b\0\u0003\0\u0001\u0208\u0002\f\u0003\t\u0004\t\u0005\u001b\u0006\u001b\u0007\t\b\t\t\u0208\n\u0208\u000b\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPItem> parser = PARSER;
          if (parser == null) {
            synchronized (ZPItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPItem>(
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


    private static final ZPItem DEFAULT_INSTANCE;
    static {
      ZPItem defaultInstance = new ZPItem();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ZPItem.class, defaultInstance);
    }

    private static volatile Parser<ZPItem> PARSER;
  }
}
