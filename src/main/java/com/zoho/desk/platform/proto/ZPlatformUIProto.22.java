package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.j_2;

import java.nio.ByteBuffer;

public final class ZPlatformUIProto {
  public interface ZPScrollStyleOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getDirectionValue();
    ZPDirection getDirection();

    boolean getIsPagingEnabled();

    boolean getIsPullToRefreshEnabled();

    boolean getIsScrollEnabled();

    boolean getIsShowHorizontalScrollIndicator();

    boolean getIsShowVerticalScrollIndicator();

    boolean getIsZoomEnabled();

    boolean hasParentScroll();
    ZPlatformUIProto.ZPScrollStyle.ZPParentScroll getParentScroll();

    @Override
    boolean isInitialized();
  }
  public static final class ZPScrollStyle extends
      GeneratedMessageLite<
          ZPScrollStyle, ZPScrollStyle.Builder> implements
      ZPScrollStyleOrBuilder {
    private int direction_;
    private boolean isPagingEnabled_;
    private boolean isPullToRefreshEnabled_;
    private boolean isScrollEnabled_;
    private boolean isShowHorizontalScrollIndicator_;
    private boolean isShowVerticalScrollIndicator_;
    private boolean isZoomEnabled_;
    private ZPParentScroll parentScroll_;
    @Override
    public int getDirectionValue() {
      return direction_;
    }
    @Override
    public ZPDirection getDirection() {
      ZPDirection result = ZPDirection.forNumber(direction_);
      return result == null ? ZPDirection.UNRECOGNIZED : result;
    }

    @Override
    public boolean getIsPagingEnabled() {
      return isPagingEnabled_;
    }

    @Override
    public boolean getIsPullToRefreshEnabled() {
      return isPullToRefreshEnabled_;
    }

    @Override
    public boolean getIsScrollEnabled() {
      return isScrollEnabled_;
    }

    @Override
    public boolean getIsShowHorizontalScrollIndicator() {
      return isShowHorizontalScrollIndicator_;
    }

    @Override
    public boolean getIsShowVerticalScrollIndicator() {
      return isShowVerticalScrollIndicator_;
    }

    @Override
    public boolean getIsZoomEnabled() {
      return isZoomEnabled_;
    }

    @Override
    public boolean hasParentScroll() {
      return parentScroll_ != null;
    }
    @Override
    public ZPParentScroll getParentScroll() {
      return parentScroll_ == null ? ZPParentScroll.getDefaultInstance() : parentScroll_;
    }

    public interface ZPParentScrollOrBuilder extends MessageLiteOrBuilder {

      boolean getCanScrollBottom();

      boolean getCanScrollLeft();

      boolean getCanScrollRight();

      boolean getCanScrollTop();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public static final class ZPParentScroll extends
        GeneratedMessageLite<
            ZPParentScroll, ZPParentScroll.Builder> implements
        ZPParentScrollOrBuilder {
      private ZPParentScroll() {
      }
      public static final int CANSCROLLTOP_FIELD_NUMBER = 1;
      private boolean canScrollTop_;
      @Override
      public boolean getCanScrollTop() {
        return canScrollTop_;
      }
      private void setCanScrollTop(boolean value) {
        
        canScrollTop_ = value;
      }
      private void clearCanScrollTop() {
        
        canScrollTop_ = false;
      }

      public static final int CANSCROLLLEFT_FIELD_NUMBER = 2;
      private boolean canScrollLeft_;
      @Override
      public boolean getCanScrollLeft() {
        return canScrollLeft_;
      }
      private void setCanScrollLeft(boolean value) {
        
        canScrollLeft_ = value;
      }
      private void clearCanScrollLeft() {
        
        canScrollLeft_ = false;
      }

      public static final int CANSCROLLBOTTOM_FIELD_NUMBER = 3;
      private boolean canScrollBottom_;
      @Override
      public boolean getCanScrollBottom() {
        return canScrollBottom_;
      }
      private void setCanScrollBottom(boolean value) {
        
        canScrollBottom_ = value;
      }
      private void clearCanScrollBottom() {
        
        canScrollBottom_ = false;
      }

      public static final int CANSCROLLRIGHT_FIELD_NUMBER = 4;
      private boolean canScrollRight_;
      @Override
      public boolean getCanScrollRight() {
        return canScrollRight_;
      }
      private void setCanScrollRight(boolean value) {
        
        canScrollRight_ = value;
      }
      private void clearCanScrollRight() {
        
        canScrollRight_ = false;
      }

      public static ZPParentScroll parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ZPParentScroll parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ZPParentScroll parseFrom(
          com.google.protobuf.i_2 data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ZPParentScroll parseFrom(
          com.google.protobuf.i_2 data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ZPParentScroll parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ZPParentScroll parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ZPParentScroll parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ZPParentScroll parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ZPParentScroll parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ZPParentScroll parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ZPParentScroll parseFrom(
          j_2 input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ZPParentScroll parseFrom(
          j_2 input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ZPParentScroll prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "canScrollTop_",
                "canScrollLeft_",
                "canScrollBottom_",
                "canScrollRight_",
              };
              String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002"
                + "\u0007\u0003\u0007\u0004\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case NEW_MUTABLE_INSTANCE: {
            return new ZPParentScroll();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case GET_PARSER: {
            Parser<ZPParentScroll> parser = PARSER;
            if (parser == null) {
              synchronized (ZPParentScroll.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ZPParentScroll>(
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


      public static ZPParentScroll getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
  public static final class Builder extends
          GeneratedMessageLite.Builder<
            ZPParentScroll, Builder> implements
          ZPParentScrollOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean getCanScrollTop() {
          return instance.getCanScrollTop();
        }
        public Builder setCanScrollTop(boolean value) {
          copyOnWrite();
          instance.setCanScrollTop(value);
          return this;
        }
        public Builder clearCanScrollTop() {
          copyOnWrite();
          instance.clearCanScrollTop();
          return this;
        }

        @Override
        public boolean getCanScrollLeft() {
          return instance.getCanScrollLeft();
        }
        public Builder setCanScrollLeft(boolean value) {
          copyOnWrite();
          instance.setCanScrollLeft(value);
          return this;
        }
        public Builder clearCanScrollLeft() {
          copyOnWrite();
          instance.clearCanScrollLeft();
          return this;
        }

        @Override
        public boolean getCanScrollBottom() {
          return instance.getCanScrollBottom();
        }
        public Builder setCanScrollBottom(boolean value) {
          copyOnWrite();
          instance.setCanScrollBottom(value);
          return this;
        }
        public Builder clearCanScrollBottom() {
          copyOnWrite();
          instance.clearCanScrollBottom();
          return this;
        }

        @Override
        public boolean getCanScrollRight() {
          return instance.getCanScrollRight();
        }
        public Builder setCanScrollRight(boolean value) {
          copyOnWrite();
          instance.setCanScrollRight(value);
          return this;
        }
        public Builder clearCanScrollRight() {
          copyOnWrite();
          instance.clearCanScrollRight();
          return this;
        }
      }
      private static final ZPParentScroll DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ZPParentScroll();
        GeneratedMessageLite.registerDefaultInstance(
          ZPParentScroll.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<ZPParentScroll> PARSER;

      public static Parser<ZPParentScroll> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
            ZPScrollStyle, Builder> implements
          ZPScrollStyleOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public int getDirectionValue() {
          return instance.getDirectionValue();
        }
        public Builder setDirectionValue(int value) {
          copyOnWrite();
          instance.setDirectionValue(value);
          return this;
        }
        @Override
        public ZPDirection getDirection() {
          return instance.getDirection();
        }
        public Builder setDirection(ZPDirection value) {
          copyOnWrite();
          instance.setDirection(value);
          return this;
        }
        public Builder clearDirection() {
          copyOnWrite();
          instance.clearDirection();
          return this;
        }

        @Override
        public boolean getIsPagingEnabled() {
          return instance.getIsPagingEnabled();
        }
        public Builder setIsPagingEnabled(boolean value) {
          copyOnWrite();
          instance.setIsPagingEnabled(value);
          return this;
        }
        public Builder clearIsPagingEnabled() {
          copyOnWrite();
          instance.clearIsPagingEnabled();
          return this;
        }

        @Override
        public boolean getIsPullToRefreshEnabled() {
          return instance.getIsPullToRefreshEnabled();
        }
        public Builder setIsPullToRefreshEnabled(boolean value) {
          copyOnWrite();
          instance.setIsPullToRefreshEnabled(value);
          return this;
        }
        public Builder clearIsPullToRefreshEnabled() {
          copyOnWrite();
          instance.clearIsPullToRefreshEnabled();
          return this;
        }

        @Override
        public boolean getIsScrollEnabled() {
          return instance.getIsScrollEnabled();
        }
        public Builder setIsScrollEnabled(boolean value) {
          copyOnWrite();
          instance.setIsScrollEnabled(value);
          return this;
        }
        public Builder clearIsScrollEnabled() {
          copyOnWrite();
          instance.clearIsScrollEnabled();
          return this;
        }

        @Override
        public boolean getIsShowHorizontalScrollIndicator() {
          return instance.getIsShowHorizontalScrollIndicator();
        }
        public Builder setIsShowHorizontalScrollIndicator(boolean value) {
          copyOnWrite();
          instance.setIsShowHorizontalScrollIndicator(value);
          return this;
        }
        public Builder clearIsShowHorizontalScrollIndicator() {
          copyOnWrite();
          instance.clearIsShowHorizontalScrollIndicator();
          return this;
        }

        @Override
        public boolean getIsShowVerticalScrollIndicator() {
          return instance.getIsShowVerticalScrollIndicator();
        }
        public Builder setIsShowVerticalScrollIndicator(boolean value) {
          copyOnWrite();
          instance.setIsShowVerticalScrollIndicator(value);
          return this;
        }
        public Builder clearIsShowVerticalScrollIndicator() {
          copyOnWrite();
          instance.clearIsShowVerticalScrollIndicator();
          return this;
        }

        @Override
        public boolean getIsZoomEnabled() {
          return instance.getIsZoomEnabled();
        }
        public Builder setIsZoomEnabled(boolean value) {
          copyOnWrite();
          instance.setIsZoomEnabled(value);
          return this;
        }
        public Builder clearIsZoomEnabled() {
          copyOnWrite();
          instance.clearIsZoomEnabled();
          return this;
        }

        @Override
        public boolean hasParentScroll() {
          return instance.hasParentScroll();
        }
        @Override
        public ZPParentScroll getParentScroll() {
          return instance.getParentScroll();
        }
        public Builder setParentScroll(ZPParentScroll value) {
          copyOnWrite();
          instance.setParentScroll(value);
          return this;
          }
        public Builder setParentScroll(
            ZPParentScroll.Builder builderForValue) {
          copyOnWrite();
          instance.setParentScroll(builderForValue);
          return this;
        }
        public Builder mergeParentScroll(ZPParentScroll value) {
          copyOnWrite();
          instance.mergeParentScroll(value);
          return this;
        }
        public Builder clearParentScroll() {  copyOnWrite();
          instance.clearParentScroll();
          return this;
        }
      }
      private static final ZPScrollStyle DEFAULT_INSTANCE = new ZPScrollStyle();

      private static volatile Parser<ZPScrollStyle> PARSER;
    }

  public interface ZPListStyleOrBuilder extends MessageLiteOrBuilder {

    int getAlignmentValue();
    ZPAlignment getAlignment();

    @Override
    MessageLite getDefaultInstanceForType();

    float getGridColumnCount();

    boolean getIsDraggable();

    int getLayoutTypeValue();
    ZPListStyle.ZPListLayoutType getLayoutType();

    boolean hasItemSpacing();
    ZPListStyle.ZPListItemSpacing getItemSpacing();

    boolean hasListInset();
    ZPListStyle.ZPListInset getListInset();

    boolean hasSheetStyle();
    ZPListStyle.ZPListSheetStyle getSheetStyle();

    @Override
    boolean isInitialized();
  }
  public static final class ZPListStyle extends
      GeneratedMessageLite<
          ZPListStyle, ZPListStyle.Builder> implements
      ZPListStyleOrBuilder {
    private ZPListStyle() {
    }

    public static final int ISDRAGGABLE_FIELD_NUMBER = 1;
    private boolean isDraggable_;

    private void clearIsDraggable() {

      isDraggable_ = false;
    }

    public static final int GRIDCOLUMNCOUNT_FIELD_NUMBER = 2;
    private float gridColumnCount_;

    private void clearGridColumnCount() {

      gridColumnCount_ = 0F;
    }

    public static final int LAYOUTTYPE_FIELD_NUMBER = 3;
    private int layoutType_;

    private void clearLayoutType() {

      layoutType_ = 0;
    }

    public static final int LISTINSET_FIELD_NUMBER = 4;
    private ZPListInset listInset_;

    private void mergeListInset(ZPListInset value) {
      value.getClass();
      if (listInset_ != null &&
          listInset_ != ZPListInset.getDefaultInstance()) {
        listInset_ =
            ZPListInset.newBuilder(listInset_).mergeFrom(value).buildPartial();
      } else {
        listInset_ = value;
      }

    }

    private void clearListInset() {
      listInset_ = null;

    }

    public static final int ITEMSPACING_FIELD_NUMBER = 5;
    private ZPListItemSpacing itemSpacing_;

    private void mergeItemSpacing(ZPListItemSpacing value) {
      value.getClass();
      if (itemSpacing_ != null &&
          itemSpacing_ != ZPListItemSpacing.getDefaultInstance()) {
        itemSpacing_ =
            ZPListItemSpacing.newBuilder(itemSpacing_).mergeFrom(value).buildPartial();
      } else {
        itemSpacing_ = value;
      }

    }

    private void clearItemSpacing() {
      itemSpacing_ = null;

    }

    public static final int ALIGNMENT_FIELD_NUMBER = 6;
    private int alignment_;

    private void clearAlignment() {

      alignment_ = 0;
    }

    public static final int SHEETSTYLE_FIELD_NUMBER = 7;
    private ZPListSheetStyle sheetStyle_;

    private void mergeSheetStyle(ZPListSheetStyle value) {
      value.getClass();
      if (sheetStyle_ != null &&
          sheetStyle_ != ZPListSheetStyle.getDefaultInstance()) {
        sheetStyle_ =
            ZPListSheetStyle.newBuilder(sheetStyle_).mergeFrom(value).buildPartial();
      } else {
        sheetStyle_ = value;
      }

    }

    private void clearSheetStyle() {
      sheetStyle_ = null;

    }

    public static ZPListStyle parseFrom(
        com.google.protobuf.i_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static ZPListStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ZPListStyle parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ZPListStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "isDraggable_",
              "gridColumnCount_",
              "layoutType_",
              "listInset_",
              "itemSpacing_",
              "alignment_",
              "sheetStyle_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0007\u0002"
                  + "\u0001\u0003\f\u0004\t\u0005\t\u0006\f\u0007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case NEW_MUTABLE_INSTANCE: {
          return new ZPListStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_PARSER: {
          Parser<ZPListStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPListStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPListStyle>(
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

    public static ZPListStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final ZPListStyle DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ZPListStyle();
      GeneratedMessageLite.registerDefaultInstance(
          ZPListStyle.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ZPListStyle> PARSER;
  }

}
