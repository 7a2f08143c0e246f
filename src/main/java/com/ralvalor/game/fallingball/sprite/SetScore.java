/*
 * Formats minutes, seconds and milliseconds as zero-padded text in a caller's StringBuilder, then
 * draws such text either as digit bitmaps or directly with a Paint.
 */
package com.ralvalor.game.fallingball.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ralvalor.game.basic.Anim;

public class SetScore {

	 public StringBuilder setScore(StringBuilder msg,int m,int ss,int mss) {
		 // Clears earlier contents so the builder can be reused.
		 msg.delete(0,msg.length());
		 appendToBuilder(msg,m,2);
         msg.append(':');
         appendToBuilder(msg, ss, 2);
         msg.append(':');
         appendToBuilder(msg, mss, 3);
        
         return msg;
		}
     
	 private void appendToBuilder(StringBuilder builder,int num,int fixedLen) {
		 int oldLen=builder.length();
		 builder.append(num);
		 // e.g. num 5 with fixedLen 2 adds one char, so lackedLen is 1 and "05" results; longer
		 // numbers get no padding and are not cut.
		 int lackedLen=fixedLen+oldLen-builder.length();
		 
		 for(int i=0;i<lackedLen;i++)
		 {
			 builder.insert(oldLen,'0');
		 }
	 }
	 
	 public void showScore(StringBuilder builder,Anim animScore, Canvas canvas,
				int initX, int initY,int width,Paint paint) {
			
			int x=initX;
			
			for(int i=0;i<builder.length();i++)
			{
				if(builder.charAt(i)!=':')
				{
		        // Subtracting 48 turns '0'..'9' into frame indexes 0..9.
		        Bitmap scoreBmp=animScore.getBitmapByIndex(builder.charAt(i)-48);
			    canvas.drawBitmap(scoreBmp,x,initY,paint);	
				}
				else
				{
				animScore.getBitmapByIndex(i);
				}
			    
			    // Colons also advance x, leaving a gap of one width.
			    x=x+width;
			   
			}
		}
	 public void showScore(String string, Canvas canvas,
				int initX, int initY,Paint paint) {
				
			    canvas.drawText(string,initX,initY,paint);	  
			}
	

	
  }
