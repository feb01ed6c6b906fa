package com.zoho.desk.platform.proto;
import com.google.protobuf.Internal;

/**
 * Holds the UI enums. Each entry's number is its protobuf wire value, so renumbering an entry or
 * reusing a number changes how already-encoded messages decode.
 */
public final class ZPlatformUIProto {

	/**
	 * Input kinds numbered 0 to 10. The 0 entry, text, is what a field of this type holds when no
	 * value was set.
	 */
	public enum ZPInputType implements Internal.EnumLite {
		text(0),
		number(1),
		email(2),
		web(3),
		datePicker(4),
		dateTimePicker(5),
		picker(6),
		phone(7),
		percent(8),
		decimal(9),
		currency(10),
		/**
		 * Stands for a wire number this build has no entry for. It has no number of its own, and
		 * forNumber never returns it.
		 */
		UNRECOGNIZED(-1),
		;

		/**
		 * These constants must equal the constructor arguments and the forNumber cases. As
		 * compile-time ints they can be used as switch labels.
		 */
		public static final int text_VALUE = 0;
		public static final int number_VALUE = 1;
		public static final int email_VALUE = 2;
		public static final int web_VALUE = 3;
		public static final int datePicker_VALUE = 4;
		public static final int dateTimePicker_VALUE = 5;
		public static final int picker_VALUE = 6;
		public static final int phone_VALUE = 7;
		public static final int percent_VALUE = 8;
		public static final int decimal_VALUE = 9;
		public static final int currency_VALUE = 10;

		public final int getNumber() {
			// -1 is not a real wire value, so asking UNRECOGNIZED for its number fails rather than
			// letting -1 be written out.
			if (this == UNRECOGNIZED) {
				throw new java.lang.IllegalArgumentException(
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
		public static ZPInputType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static ZPInputType forNumber(int value) {
			// Only the listed numbers map to entries. For example, forNumber(10) gives currency,
			// while forNumber(11) and forNumber(-1) give null.
			switch (value) {
				case 0: return text;
				case 1: return number;
				case 2: return email;
				case 3: return web;
				case 4: return datePicker;
				case 5: return dateTimePicker;
				case 6: return picker;
				case 7: return phone;
				case 8: return percent;
				case 9: return decimal;
				case 10: return currency;
				// Unknown numbers give null, not UNRECOGNIZED, so every caller must check for
				// null.
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ZPInputType>
		internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * Lets the protobuf runtime map numbers to entries through forNumber, so unknown numbers
		 * give null here too.
		 */
		public static final Internal.EnumLiteMap<ZPInputType>
				internalValueMap =
				new Internal.EnumLiteMap<ZPInputType>() {
					public ZPInputType findValueByNumber(int number) {
						return ZPInputType.forNumber(number);
					}
				};

		public static Internal.EnumVerifier internalGetVerifier() {
			return ZPInputTypeVerifier.INSTANCE;
		}

		/**
		 * A single shared instance with no state. Its range is exactly the set of numbers
		 * forNumber accepts.
		 */
		public static final class ZPInputTypeVerifier implements
				Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE = new ZPInputTypeVerifier();
			/**
			 * For this enum, 0 to 10 are in range; 11 and -1 are not.
			 */
			public boolean isInRange(int number) {
				return ZPInputType.forNumber(number) != null;
			}
		}

		/**
		 * Read by getNumber. For UNRECOGNIZED it holds -1.
		 */
		public final int value;

		private ZPInputType(int value) {
			this.value = value;
		}
	}

	/**
	 * View kinds numbered 0 to 27 with no gaps. A new kind needs its entry, its _VALUE constant
	 * and its forNumber case added together, or it decodes as null.
	 */
	public enum ZPItemType implements Internal.EnumLite {
		hStack(0),
		vStack(1),
		zStack(2),
		label(3),
		button(4),
		textInput(5),
		materialTextInput(6),
		textView(7),
		iconView(8),
		imageView(9),
		separatorView(10),
		webView(11),
		scrollView(12),
		listView(13),
		popUpView(14),
		progressView(15),
		checkBoxView(16),
		chartView(17),
		tabLayoutViewPager(18),
		tabView(19),
		tabViewIndicator(20),
		loader(21),
		rightBarButton(22),
		leftBarButton(23),
		mapView(24),
		mapAccessoryView(25),
		pickerView(26),
		slider(27),
		/**
		 * Same rule as the other enums: -1 marks an unknown wire number, and getNumber throws for
		 * it.
		 */
		UNRECOGNIZED(-1),
		;

		public static final int hStack_VALUE = 0;
		public static final int vStack_VALUE = 1;
		public static final int zStack_VALUE = 2;
		public static final int label_VALUE = 3;
		public static final int button_VALUE = 4;
		public static final int textInput_VALUE = 5;
		public static final int materialTextInput_VALUE = 6;
		public static final int textView_VALUE = 7;
		public static final int iconView_VALUE = 8;
		public static final int imageView_VALUE = 9;
		public static final int separatorView_VALUE = 10;
		public static final int webView_VALUE = 11;
		public static final int scrollView_VALUE = 12;
		public static final int listView_VALUE = 13;
		public static final int popUpView_VALUE = 14;
		public static final int progressView_VALUE = 15;
		public static final int checkBoxView_VALUE = 16;
		public static final int chartView_VALUE = 17;
		public static final int tabLayoutViewPager_VALUE = 18;
		public static final int tabView_VALUE = 19;
		public static final int tabViewIndicator_VALUE = 20;
		public static final int loader_VALUE = 21;
		public static final int rightBarButton_VALUE = 22;
		public static final int leftBarButton_VALUE = 23;
		public static final int mapView_VALUE = 24;
		public static final int mapAccessoryView_VALUE = 25;
		public static final int pickerView_VALUE = 26;
		public static final int slider_VALUE = 27;

		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new java.lang.IllegalArgumentException(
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
		public static ZPItemType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static ZPItemType forNumber(int value) {
			// forNumber(27) gives slider. forNumber(28) gives null, so isInRange(28) is false.
			switch (value) {
				case 0: return hStack;
				case 1: return vStack;
				case 2: return zStack;
				case 3: return label;
				case 4: return button;
				case 5: return textInput;
				case 6: return materialTextInput;
				case 7: return textView;
				case 8: return iconView;
				case 9: return imageView;
				case 10: return separatorView;
				case 11: return webView;
				case 12: return scrollView;
				case 13: return listView;
				case 14: return popUpView;
				case 15: return progressView;
				case 16: return checkBoxView;
				case 17: return chartView;
				case 18: return tabLayoutViewPager;
				case 19: return tabView;
				case 20: return tabViewIndicator;
				case 21: return loader;
				case 22: return rightBarButton;
				case 23: return leftBarButton;
				case 24: return mapView;
				case 25: return mapAccessoryView;
				case 26: return pickerView;
				case 27: return slider;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ZPItemType>
		internalGetValueMap() {
			return internalValueMap;
		}

		public static final Internal.EnumLiteMap<ZPItemType>
				internalValueMap =
				new Internal.EnumLiteMap<ZPItemType>() {
					public ZPItemType findValueByNumber(int number) {
						return ZPItemType.forNumber(number);
					}
				};

		public static Internal.EnumVerifier internalGetVerifier() {
			return ZPItemTypeVerifier.INSTANCE;
		}

		public static final class ZPItemTypeVerifier implements
				Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE = new ZPItemTypeVerifier();
			public boolean isInRange(int number) {
				return ZPItemType.forNumber(number) != null;
			}
		}

		public final int value;

		private ZPItemType(int value) {
			this.value = value;
		}
	}

	/**
	 * Only two entries, 0 and 1. Any other number decodes to null, and index is what an unset
	 * field holds.
	 */
	public enum ZPActionDataType implements Internal.EnumLite {
		index(0),
		offset(1),
		UNRECOGNIZED(-1),
		;

		public static final int index_VALUE = 0;
		public static final int offset_VALUE = 1;

		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new java.lang.IllegalArgumentException(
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
		public static ZPActionDataType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static ZPActionDataType forNumber(int value) {
			switch (value) {
				case 0: return index;
				case 1: return offset;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ZPActionDataType>
		internalGetValueMap() {
			return internalValueMap;
		}

		public static final Internal.EnumLiteMap<ZPActionDataType>
				internalValueMap =
				new Internal.EnumLiteMap<ZPActionDataType>() {
					public ZPActionDataType findValueByNumber(int number) {
						return ZPActionDataType.forNumber(number);
					}
				};

		public static Internal.EnumVerifier internalGetVerifier() {
			return ZPActionDataTypeVerifier.INSTANCE;
		}

		public static final class ZPActionDataTypeVerifier implements
				Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE = new ZPActionDataTypeVerifier();
			public boolean isInRange(int number) {
				return ZPActionDataType.forNumber(number) != null;
			}
		}

		public final int value;

		private ZPActionDataType(int value) {
			this.value = value;
		}
	}

	/**
	 * vertical is 0, so an unset direction reads as vertical. Any number other than 0 or 1 decodes
	 * to null.
	 */
	public enum ZPDirection implements Internal.EnumLite {
		vertical(0),
		horizontal(1),
		UNRECOGNIZED(-1),
		;

		public static final int vertical_VALUE = 0;
		public static final int horizontal_VALUE = 1;

		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new java.lang.IllegalArgumentException(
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
		public static ZPDirection valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static ZPDirection forNumber(int value) {
			switch (value) {
				case 0: return vertical;
				case 1: return horizontal;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ZPDirection>
		internalGetValueMap() {
			return internalValueMap;
		}

		public static final Internal.EnumLiteMap<ZPDirection>
				internalValueMap =
				new Internal.EnumLiteMap<ZPDirection>() {
					public ZPDirection findValueByNumber(int number) {
						return ZPDirection.forNumber(number);
					}
				};

		public static Internal.EnumVerifier internalGetVerifier() {
			return ZPDirectionVerifier.INSTANCE;
		}

		public static final class ZPDirectionVerifier implements
				Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE = new ZPDirectionVerifier();
			public boolean isInRange(int number) {
				return ZPDirection.forNumber(number) != null;
			}
		}

		public final int value;

		private ZPDirection(int value) {
			this.value = value;
		}
	}

	/**
	 * none is 0, so an unset alignment reads as none. Horizontal values (left, right, center,
	 * justified) and vertical ones (top, bottom) share one numbering, so each number means exactly
	 * one of them.
	 */
	public enum ZPAlignment implements Internal.EnumLite {
		none(0),
		left(1),
		right(2),
		center(3),
		justified(4),
		top(5),
		bottom(6),
		UNRECOGNIZED(-1),
		;

		public static final int none_VALUE = 0;
		public static final int left_VALUE = 1;
		public static final int right_VALUE = 2;
		public static final int center_VALUE = 3;
		public static final int justified_VALUE = 4;
		public static final int top_VALUE = 5;
		public static final int bottom_VALUE = 6;

		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new java.lang.IllegalArgumentException(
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
		public static ZPAlignment valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static ZPAlignment forNumber(int value) {
			switch (value) {
				case 0: return none;
				case 1: return left;
				case 2: return right;
				case 3: return center;
				case 4: return justified;
				case 5: return top;
				case 6: return bottom;
				// Numbers above 6 or below 0 give null, and isInRange reports them as out of
				// range.
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ZPAlignment>
		internalGetValueMap() {
			return internalValueMap;
		}

		public static final Internal.EnumLiteMap<ZPAlignment>
				internalValueMap =
				new Internal.EnumLiteMap<ZPAlignment>() {
					public ZPAlignment findValueByNumber(int number) {
						return ZPAlignment.forNumber(number);
					}
				};

		public static Internal.EnumVerifier internalGetVerifier() {
			return ZPAlignmentVerifier.INSTANCE;
		}

		public static final class ZPAlignmentVerifier implements
				Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE = new ZPAlignmentVerifier();
			public boolean isInRange(int number) {
				return ZPAlignment.forNumber(number) != null;
			}
		}

		public final int value;

		private ZPAlignment(int value) {
			this.value = value;
		}
	}

}
