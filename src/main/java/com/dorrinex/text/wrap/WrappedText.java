/*
 * Splits a string at spaces into lines and builds one b_2 per line, stacking them downward from x,
 * y. The constructor and setText run the same split over shared scan fields, then place each line.
 * setText reuses existing b_2 objects and creates new ones only at indexes never filled. The rgb,
 * rotation, boolean and float settings are forwarded to every current line, and the stored rgb and
 * rotation are applied to lines created later.
 */
package com.dorrinex.text.wrap;

import java.util.ArrayList;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.andengine.d.a.b;

	/**
	 * Shows the text as one child per wrapped line. The items array is fixed at 20, so lines past
	 * the 20th are not shown.
	 */
	public class WrappedText extends a_2
	{
		// ===========================================================
		// Fields
		// ===========================================================

		private b_2[] items;
		private float x, y, lineHeight;
		private boolean centered;
		private String text;
		private ArrayList<String> lines;
		private int textLength, lineCount, maxChars;

		private b font;
		private org.andengine.opengl.a.a_2 bufferManager;
		
		/**
		 * Scan state used by both splits. lastChar must start as a non-space so that the backward
		 * scan reads at least one character.
		 */
		private int scanPos, lineStart;
		private Character lastChar;
		
		private boolean finished;
		private String remainder;
		
		private float red, green, blue;
		private float rotation;
		
		// ===========================================================
		// Constructors
		// ===========================================================

		public WrappedText(float x, float y, int maxChars, Boolean centered, org.andengine.opengl.a.a_2 bufferManager, String text, b font)
		{
			super();
			scanPos = 0;
			lineStart = 0;
			lineCount = 0;
			finished = false;
			lineHeight = 0;
			lastChar = 'a';
			
			red = 1;
			green = 1;
			blue = 1;
			rotation = 0;
			
			
			p(true);

			this.maxChars = maxChars;
			this.text = text;
			this.centered = centered;
			this.x = x;
			this.y = y;
			this.bufferManager = bufferManager;
			this.font = font;
			
			this.textLength = text.length();
			lines = new ArrayList<String>();

			// The scan decrements before each read, so it first checks index maxChars-1. A line
			// broken at a space therefore holds at most maxChars-1 characters.
			scanPos = maxChars;
			
			lineStart = 0;
			remainder = text;

			// Split the text into lines of at most maxChars, breaking at spaces
			while(!finished)
			{
				// Text no longer than maxChars becomes a single line. textLength does not change
				// during the split, so this branch can only fire on the first pass.
				if(!(maxChars<textLength))
				{
					lines.add(text);
					finished = true;
					continue;
				}

				while(scanPos>0&&!lastChar.equals(' '))
				{
					scanPos--;
					lastChar = text.charAt(scanPos);
				}

				// The test scanPos >= lineStart rejects the space that ended the previous line.
				// Example with 'aaa bbb ccc' and maxChars 5: the split breaks at index 3 into
				// 'aaa', then at index 7 into 'bbb', and 'ccc' remains.
				if(scanPos>lineStart-1&&lastChar.equals(' '))
				{
					lines.add(text.substring(lineStart, scanPos));
					lineStart = scanPos+1;
					remainder = text.substring(scanPos+1, textLength);
					
					// scanPos becomes lineStart+maxChars. Once it passes textLength, the remainder
					// is shorter than maxChars and becomes the last line.
					scanPos += (maxChars+1);
					lastChar = 'a';
					
					if(scanPos>textLength)
					{
						lines.add(remainder);
						finished = true;
					}
				}
				else
				{
					// There is no usable space in the window, so the whole remainder becomes the
					// last line, even when it is longer than maxChars.
					lines.add(remainder);
					finished = true;
				}
			}

			// Every path of the split adds at least one line, so lineCount >= 1 and items[0] is
			// always set below. c(), getFirstLineWidth and the centering math all read items[0].
			for(int i = 0;i<lines.size();i++) lineCount++;
			items = new b_2[20];
			
			
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
			{
				items[i] = new b_2(0, 0, bufferManager, "                                                               ", font.eh());
				items[i].a(lines.get(i));
				// Centered lines share the midpoint of the first line. With a first-line k() of
				// 100 and this line's k() of 60, x+50-30 gives x+20.
				if(centered) items[i].a(items[0].k()/2+x-items[i].k()/2, lineHeight*i+y+5);
				else items[i].a(x, lineHeight*i+y+5);
				// lineHeight is updated after placing, so line i sits at y+5 plus i times line
				// i-1's l(). With l() equal to 20 throughout, the lines land at y+5, y+25 and
				// y+45.
				lineHeight = items[i].l();
				b(items[i]);
			}
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		@Override
		public float a()
		{
			return x;
		}
		
		@Override
		public void a(float x, float y)
		{
			this.x = x;
			this.y = y;
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
			{
				// This uses the lineHeight left by the last line for every gap, which differs from
				// the constructor's spacing when l() varies between lines.
				if(centered) items[i].a(items[0].k()/2+x-items[i].k()/2, lineHeight*i+y+5);
				else items[i].a(x, lineHeight*i+y+5);
			}
		}
		
		@Override
		public void a(float red, float green, float blue)
		{
			this.red = red;
			this.green = green;
			this.blue = blue;

			for(int i = 0;i<Math.min(lineCount,items.length);i++)
				items[i].a(red, green, blue);
		}
		
		public void setText(String t)
		{
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
			{
				// Blanks the previous lines. Children past the new line count keep this empty
				// text, and later forwarding calls skip them because lineCount shrinks.
				items[i].a("");
			}

			scanPos = 0;
			lineStart = 0;
			lineCount = 0;
			finished = false;
			lineHeight = 0;
			lastChar = 'a';
			lines.clear();
			
			
			text = t;
			textLength = t.length();

			scanPos = maxChars;

			lineStart = 0;
			remainder = t;

			while(!finished)
			{
				if(!(maxChars<textLength))
				{
					lines.add(text);
					finished = true;
					continue;
				}

				while(scanPos>0&&!lastChar.equals(' '))
				{
					scanPos--;
					lastChar = text.charAt(scanPos);
				}

				if(scanPos>lineStart-1&&lastChar.equals(' '))
				{
					lines.add(text.substring(lineStart, scanPos));
					lineStart = scanPos+1;
					remainder = text.substring(scanPos+1, textLength);
					
					scanPos += (maxChars+1);
					lastChar = 'a';
					
					if(scanPos>textLength)
					{
						lines.add(remainder);
						finished = true;
					}
				}
				else
				{
					lines.add(remainder);
					finished = true;
				}
			}
			
			for(int i = 0;i<lines.size();i++) lineCount++;
		
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
			{
				if(items[i]!=null)
				{
					items[i].a(lines.get(i));
					if(centered) items[i].a(x+items[0].k()/2-items[i].k()/2, y+lineHeight*i+5);
					else items[i].a(x, y+lineHeight*i+5);
					lineHeight = items[i].l();
				}
				else
				{
					// This index was never filled, so the new b_2 gets the stored rotation and rgb
					// to match the reused lines.
					items[i] = new b_2(0, 0, bufferManager, "                                                         ", font.eh());
					items[i].a_(rotation);
					items[i].a(red, green, blue);
					items[i].a(lines.get(i));
					if(centered) items[i].a(x+items[0].k()/2-items[i].k()/2, y+lineHeight*i+5);
					else items[i].a(x, y+lineHeight*i+5);
					lineHeight = items[i].l();
					b(items[i]);
				}
			}
		}

		@Override
		public void a(boolean visible)
		{
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
				items[i].a(visible);
		}
		
		@Override
		public void a_(float rotation)
		{
			this.rotation = rotation;
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
				items[i].a_(rotation);
		}
		
		@Override
		public float b()
		{
			return y;
		}
		
		@Override
		public void b(float z)
		{
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
				items[i].b(z);
		}
		
		@Override
		public float c()
		{
			return items[0].c();
		}
		
		public String getText()
		{
			return text;
		}
		
		public float getFirstLineWidth()
		{
			return items[0].k();
		}
		
		public float getTotalHeight()
		{
			float result = 0;
			for(int i = 0;i<Math.min(lineCount,items.length);i++)
				result += items[i].l();
			
			return result;
		}
		
	}
