/*
 * Handles named bridge calls that read and write one set of identifiers. execute turns the action
 * name into a command number: it switches on the name's hash, then confirms with equals against a
 * name rebuilt at runtime by decode or decipher. It then runs the matching getter, setter or list
 * operation on instance state. That state is three id strings, a TrackingInfo, a list of distinct
 * non-empty strings, and a separate JSONObject with four keys. toJson merges all of it into one
 * new object, so values only show up there after their setters have run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandExecutor extends AbstractCommand implements BridgeMethodHandler
{
	/**
	 * decode reads from byteData whenever it is non-null and uses shortData only when byteData is
	 * null; indexOffset is added to every table index it computes.
	 */
	private static short[] shortData=null;
	/**
	 * charOffset is added to the first character's seed, and lengthOffset to the length seed and
	 * to any length read from a table.
	 */
	private static int charOffset=1401321310;
	private static int lengthOffset=98;
	private static int indexOffset=246293445;
	private static byte[] byteData=new byte[]{};
	/**
	 * decipher uses these four chars as round keys: key0 and key1 adjust the second char of each
	 * pair, and key2 and key3 adjust the first.
	 */
	private static char key0='\u9a1b';
	private static char key3='\u7bfc';
	private static char key1='\ubf67';
	private static char key2='\u9b26';

	// Rebuilds a string from a delta-encoded table, walking it backwards from the start index.
	private static String decode(short delta, int start, byte mask, int lengthSeed, int firstChar)
	{
		String strReturn=null;
		// The loop keeps its cursor, mask and running chars in static fields of DeltaDecoderState,
		// so callers are serialized to stop concurrent calls from corrupting each other's cursor.
		synchronized (DeltaDecoderState.lock)
		{
			StringBuilder sb=new StringBuilder();
			int length=lengthOffset+lengthSeed;
			// A combined length of exactly -1 means the real length is stored in the table itself,
			// at the start position.
			boolean fromTable=(length==-1);
			if (fromTable)
			{
				if (byteData!=null)
				{
					length=(byte)(byteData[start+indexOffset]+lengthOffset);
				}
				else
				{
					length=(short)(shortData[start+indexOffset]+lengthOffset);
				}
			}
			
			// A zero or negative length skips decoding entirely and returns an empty string.
			if (length>0)
			{
				// Reading runs downward from the far end of the span, so with length 3 and no
				// stored length the loop reads the entries at start+1 and then start, plus
				// indexOffset.
				DeltaDecoderState.index = start+length-2+(fromTable?1:0)+indexOffset;
				DeltaDecoderState.mask=mask;
				// The first char comes straight from the seed; each later char is the previous
				// char plus a masked table entry, so one wrong entry shifts every char after it.
				DeltaDecoderState.current = (char)(charOffset+firstChar);
				sb.append(DeltaDecoderState.current);
				DeltaDecoderState.previous = DeltaDecoderState.current;
				DeltaDecoderState.count = 1;
				
				while (DeltaDecoderState.count < length)
				{
					if (byteData!=null)
					{
						DeltaDecoderState.current = (char)(DeltaDecoderState.previous+ ((byte)(byteData[DeltaDecoderState.index--] + delta) ^ DeltaDecoderState.mask));
					}
					else
					{
						DeltaDecoderState.current = (char)(DeltaDecoderState.previous+ ((short)(shortData[DeltaDecoderState.index--] + delta) ^ DeltaDecoderState.mask));
					}

					sb.append(DeltaDecoderState.current);
					DeltaDecoderState.previous = DeltaDecoderState.current;
					DeltaDecoderState.count++;
				}
			}
			
			strReturn=sb.toString();
		}
		return strReturn;
	}

	// Deciphers a string two chars at a time and keeps the first "length" chars.
	private static String decipher(String data, int length)
	{
		char[] input=(data!=null?data.toCharArray():null);
		char[] output=null;
		synchronized (CipherState.lock)
		{
			// Input is consumed two chars at a time, and output has the same size as input.
			output = new char[input.length];
			CipherState.index = 0;
			char[] pair = new char[2];
			while (CipherState.index < input.length)
			{
				pair[0]=input[CipherState.index];
				pair[1]=input[CipherState.index+1];
				
				// sum is stepped down once per round, and char arithmetic wraps at 16 bits, so the
				// rounds run the cipher's additions in reverse.
				int sum=58224;
				for(int i=0;i<16; i++)
				{
					// The second char is updated from the first and then the first from the new
					// second, so swapping these two lines changes every result.
					pair[1] -= (pair[0]+sum) ^ ((pair[0] << 4) + key0) ^ ((pair[0] >>> 5) + key1);
					pair[0] -= (pair[1]+sum) ^ ((pair[1] << 4) + key2) ^((pair[1] >>> 5) + key3);
					sum-=40503;
				}
	
				output[CipherState.index]=pair[0];
				output[CipherState.index+1]=pair[1];
				CipherState.index+=2;
			}
			
			// Only the first length chars are kept, so length must not exceed the input length or
			// the String constructor throws.
			return new String(output,0,length);
		}
	}

	/**
	 * Kept apart from the plain fields: its four keys have their own getters and setters, and
	 * toJson embeds it only as text.
	 */
	private final JSONObject jsonState = new JSONObject();
	/**
	 * Plain id fields, returned as stored; null and empty values are both allowed.
	 */
	private String primaryId;
	private String secondaryId;
	private String tertiaryId;
	/**
	 * Keeps insertion order with no duplicates and no null or empty entries; getUniqueItems hands
	 * out this live list, so changes made by callers show up here.
	 */
	private final List<String> uniqueItems = new ArrayList<>();

	private TrackingInfo trackingInfo;

	private String getPrimaryId()
	{
		return this.primaryId;
	}

	private void setPrimaryId( String primaryId )
	{
		this.primaryId = primaryId;
	}

	private TrackingInfo getTrackingInfo()
	{
		return this.trackingInfo;
	}

	private void setTrackingInfo( TrackingInfo trackingInfo )
	{
		this.trackingInfo = trackingInfo;
	}

	private String getTertiaryId()
	{
		return this.tertiaryId;
	}

	private void setTertiaryId( String tertiaryId )
	{
		this.tertiaryId = tertiaryId;
	}

	private String getSecondaryId()
	{
		return this.secondaryId;
	}

	private void setSecondaryId( String secondaryId )
	{
		this.secondaryId = secondaryId;
	}

	private List<String> getUniqueItems()
	{
		return uniqueItems;
	}

	private void addUniqueItem(String item)
	{
		// Filtering happens here, so adding "a", "", "a", "b" in turn leaves [a, b]; contains is a
		// linear scan.
		if(!TextUtils.isEmpty(item) && !this.uniqueItems.contains(item))
		{
			this.uniqueItems.add(item);
		}
	}

	private void addUniqueItems(List<String> items)
	{
		// The list itself must not be null, and each element is cast to String as it is read, so a
		// non-String element throws ClassCastException.
		for (String item : items)
		{
			addUniqueItem(item);
		}

	}

	private String getJsonPrimaryId()
	{
		// optString returns an empty string, not null, when the key was never set.
		return this.jsonState.optString(JsonKeys.PRIMARY_ID);
	}

	private void setJsonPrimaryId( String primaryId )
	{
		try
		{
			// With org.json a null value removes the key instead of storing null, and the
			// exception is ignored, so a failed put leaves the object unchanged.
			jsonState.put(JsonKeys.PRIMARY_ID, primaryId);
		}
		catch(JSONException ignore)
		{
		}
	}

	private String getJsonTertiaryId()
	{
		return this.jsonState.optString(JsonKeys.TERTIARY_ID);
	}

	private void setJsonTertiaryId( String tertiaryId )
	{
		try
		{
			jsonState.put(JsonKeys.TERTIARY_ID, tertiaryId);
		}
		catch(JSONException ignore)
		{
		}
	}

	/**
	 * Declared as Object but always returns the String from optString.
	 */
	private Object getJsonSecondaryId()
	{
		return this.jsonState.optString(JsonKeys.SECONDARY_ID);
	}

	private void setJsonSecondaryId(String secondaryId)
	{
		try
		{
			jsonState.put(JsonKeys.SECONDARY_ID, secondaryId);
		}
		catch(JSONException ignore)
		{
		}
	}

	private String getJsonItemsText()
	{
		return this.jsonState.optString(JsonKeys.ITEMS);
	}

	private void setJsonItemsText( String itemsText )
	{
		try
		{
			jsonState.put(JsonKeys.ITEMS, itemsText);
		}
		catch(JSONException ignore)
		{
		}
	}

	private JSONObject getJsonState()
	{
		return this.jsonState;
	}

	/**
	 * Only the three ids and the item list count here; tracking info and jsonState are ignored, so
	 * a state holding only those reports false.
	 */
	private boolean hasData()
	{
		return !TextUtils.isEmpty(primaryId) || !TextUtils.isEmpty(tertiaryId) || !TextUtils.isEmpty(secondaryId) || uniqueItems.size()>0;
	}

	@Override
	public final Object execute(String action, List<Object> args, CallContext callContext)
	{
		// Resolves the call name by its hash first, then by comparing with the decoded name.
		int command;
		// Different strings can share a hash, so every case still checks equals, and an unknown
		// name falls to -1 through default.
		switch (action.hashCode())
		{
			case -2118395364:
				if (action.equals(decode((short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
						View.resolveSizeAndState(0, 0, 0) - 246293445,
						(byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -99 - Color.alpha(0),
						-1401321207 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()))
				{
					command = 0;
					break;
				}
				// A name whose hash matches but whose text differs is treated as unknown, the same
				// as one with no matching case.
				command = -1;
				break;
			case -1836320845:
				if (action.equals(decode((short) (TextUtils.indexOf("", "", 0, 0) - 88),
						-246293392 - KeyEvent.keyCodeFromString(""), (byte) (TextUtils.lastIndexOf("", '0') + 1),
						ExpandableListView.getPackedPositionGroup(0L) - 99,
						-1401321213 - (android.os.Process.myPid() >> 22)).intern()))
				{
					command = 9;
					break;
				}
				command = -1;
				break;
			case -1700761801:
				if (action.equals(decipher("",
						ExpandableListView.getPackedPositionGroup(0L) + 10).intern()))
				{
					command = 4;
					break;
				}
				command = -1;
				break;
			case -1409157227:
				if (action.equals(decipher("",
						13 - TextUtils.getOffsetAfter("", 0)).intern()))
				{
					command = 8;
					break;
				}
				command = -1;
				break;
			case -1296571754:
				if (action.equals(decipher("",
						17 - Color.green(0)).intern()))
				{
					command = 16;
					break;
				}
				command = -1;
				break;
			case -1247838300:
				if (action.equals(decipher("",
						(ViewConfiguration.getJumpTapTimeout() >> 16) + 23).intern()))
				{
					command = 19;
					break;
				}
				command = -1;
				break;
			case -1207642840:
				if (action.equals(decipher("",
						15 - Color.argb(0, 0, 0, 0)).intern()))
				{
					command = 1;
					break;
				}
				command = -1;
				break;
			case -1091371232:
				if (action.equals(decode((short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62),
						-246293381 - MotionEvent.axisFromString(""), (byte) TextUtils.getTrimmedLength(""),
						View.MeasureSpec.getMode(0) - 99, -1401321213 - TextUtils.getOffsetBefore("", 0)).intern()))
				{
					command = 10;
					break;
				}
				command = -1;
				break;
			case -869156349:
				if (action.equals(decode((short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 93),
						-246293333 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						(byte) KeyEvent.keyCodeFromString(""), -99 - (ViewConfiguration.getWindowTouchSlop() >> 8),
						-1401321195 - TextUtils.indexOf("", '0')).intern()))
				{
					command = 21;
					break;
				}
				command = -1;
				break;
			case -772930430:
			{
				short delta = (short) (-64 - AndroidCharacter.getMirror('0'));
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				int start = -246293410 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
				byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
				float minVolume = AudioTrack.getMinVolume();
				if (action.equals(decode(delta, start, mask, -99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
						-1401321195 - Color.red(0)).intern()))
				{
					command = 3;
					break;
				}
				command = -1;
				break;
			}
			case -407028174:
				if (action.equals(decode((short) ((ViewConfiguration.getEdgeSlop() >> 16) + 6),
						TextUtils.getOffsetAfter("", 0) - 246293367, (byte) View.resolveSizeAndState(0, 0, 0),
						-100 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0, 0) - 1401321207).intern()))
				{
					command = 13;
					break;
				}
				command = -1;
				break;
			case -356418934:
				if (action.equals(decipher("",
						16 - TextUtils.indexOf("", '0')).intern()))
				{
					command = 15;
					break;
				}
				command = -1;
				break;
			case -140869031:
			{
				float length = PointF.length(0.0F, 0.0F);
				if (action.equals(decipher("",
						18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()))
				{
					command = 17;
					break;
				}
				command = -1;
				break;
			}
			case 205499235:
				if (action.equals(decipher("",
						20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()))
				{
					command = 12;
					break;
				}
				command = -1;
				break;
			case 236043435:
				if (action.equals(decipher("",
						(ViewConfiguration.getJumpTapTimeout() >> 16) + 10).intern()))
				{
					command = 5;
					break;
				}
				command = -1;
				break;
			case 770797430:
			{
				short delta = (short) (-85 - TextUtils.getOffsetBefore("", 0));
				int start = -246293430 - KeyEvent.normalizeMetaState(0);
				byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
				int lengthSeed = -100 - MotionEvent.axisFromString("");
				float maxVolume = AudioTrack.getMaxVolume();
				if (action.equals(decode(delta, start, mask, lengthSeed, -1401321206 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
						.intern()))
				{
					command = 2;
					break;
				}
				command = -1;
				break;
			}
			case 779164621:
			{
				short delta = (short) (TextUtils.indexOf("", "") - 11);
				int start = -246293352 - TextUtils.lastIndexOf("", '0', 0);
				float maxVolume = AudioTrack.getMaxVolume();
				if (action.equals(decode(delta, start, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
						TextUtils.lastIndexOf("", '0', 0) - 98,
						(ViewConfiguration.getScrollDefaultDelay() >> 16) - 1401321195).intern()))
				{
					command = 18;
					break;
				}
				command = -1;
				break;
			}
			case 1308044955:
				if (action.equals(decipher("",
						TextUtils.indexOf("", '0') + 12).intern()))
				{
					command = 7;
					break;
				}
				command = -1;
				break;
			case 1396624783:
				if (action.equals(decipher("",
						-16777205 - Color.rgb(0, 0, 0)).intern()))
				{
					command = 6;
					break;
				}
				command = -1;
				break;
			case 1924460979:
				if (action.equals(decipher("",
						View.getDefaultSize(0, 0) + 17).intern()))
				{
					command = 20;
					break;
				}
				command = -1;
				break;
			case 1964255575:
				if (action.equals(decipher("",
						21 - (KeyEvent.getMaxKeyCode() >> 16)).intern()))
				{
					command = 11;
					break;
				}
				command = -1;
				break;
			case 2056496294:
			{
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				if (action.equals(decipher("",
						(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15).intern()))
				{
					command = 14;
					break;
				}
				command = -1;
				break;
			}
			default:
				command = -1;
				break;
		}

		// Getter commands return their value; setter commands break and fall through to return
		// null, as do unknown commands.
		switch (command)
		{
			case 0:
				return getPrimaryId();
			case 1:
				setPrimaryId( getArgument(args,0,String.class) );
				break;
			case 2:
				// Command 2 returns null when no tracking info has been set, instead of
				// dereferencing it.
				if (getTrackingInfo() != null)
				{
					return getTrackingInfo().getValue();
				}
				return null;
			case 3:
				// The first argument is read as an Integer and unboxed, then mapped through
				// TrackingInfo.fromValue.
				setTrackingInfo( TrackingInfo.fromValue( getArgument(args,0,Integer.class).intValue() ) );
				break;
			case 4:
				return getTertiaryId();
			case 5:
				setTertiaryId( getArgument(args,0,String.class) );
				break;
			case 6:
				return getSecondaryId();
			case 7:
				setSecondaryId( getArgument(args,0,String.class) );
				break;
			case 8:
				// Returns the internal list, not a copy.
				return getUniqueItems();
			case 9:
				addUniqueItem( getArgument(args,0,String.class) );
				break;
			case 10:
				addUniqueItems( getArgument(args,0,List.class) );
				break;
			case 11:
				return getJsonPrimaryId();
			case 12:
				setJsonPrimaryId( getArgument(args,0,String.class) );
				break;
			case 13:
				return getJsonTertiaryId();
			case 14:
				setJsonTertiaryId( getArgument(args,0,String.class) );
				break;
			case 15:
				return getJsonSecondaryId();
			case 16:
				setJsonSecondaryId( getArgument(args,0,String.class) );
				break;
			case 17:
				return getJsonItemsText();
			case 18:
				setJsonItemsText( getArgument(args,0,String.class) );
				break;
			case 19:
				// Returns the live JSONObject, so callers can change state without going through
				// the setters.
				return getJsonState();
			case 20:
				// Autoboxed to Boolean because execute returns Object.
				return hasData();
			case 21:
				return toJson();
			default:
				break;
		}
		return null;
	}

	private JSONObject toJson()
	{
		// A new object is built on each call, so changes to it do not affect this instance's
		// state.
		JSONObject json = new JSONObject();

		try
		{
			// The primary id and tracking value are written only as a pair; with a primary id of
			// "x" but no tracking info, neither key appears.
			if ( primaryId != null && trackingInfo != null )
			{
				json.putOpt( JsonKeys.PRIMARY_ID, primaryId );
				json.putOpt( JsonKeys.TRACKING_INFO, trackingInfo.getValue() );
			}

			// putOpt skips null values, so unset ids are left out instead of being written as
			// null.
			json.putOpt( JsonKeys.TERTIARY_ID, tertiaryId );
			json.putOpt( JsonKeys.SECONDARY_ID, secondaryId );


			if ( uniqueItems.size() > 0 )
			{
				// Items are copied into a JSONArray only when at least one exists, so an empty
				// list adds no key.
				json.putOpt( JsonKeys.ITEMS, new JSONArray(uniqueItems) );
			}

			if (jsonState.length() > 0)
			{
				// jsonState is stored as its string form, not as a nested object, and only when it
				// holds at least one key.
				json.putOpt( JsonKeys.JSON_STATE, jsonState.toString() );
			}
		}
		catch (JSONException ignore){}

		// If a put throws, the object built so far is returned, without the later keys.
		return json;
	}
}
