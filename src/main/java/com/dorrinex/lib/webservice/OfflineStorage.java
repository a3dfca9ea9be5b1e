/*
 * Persists cacheable requests as one text line each, "method|[name=value, ...]", in a private app
 * file named "ws_storage" plus the suffix. store appends a line and, once 1000 or more lines
 * exist, first drops the oldest. load parses only the first line and then calls trimFile to remove
 * it, so each load consumes one entry. Helpers reopen the file by name and return null or 0 when
 * it is absent or unreadable.
 */
package com.dorrinex.lib.webservice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorrinex.lib.config.GameConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class OfflineStorage { 
	private Activity activity;
	private String[] files;
	private String suffix;
	
	public OfflineStorage(Activity activity, String fileSuffix) {
		this.activity = activity;
		suffix = fileSuffix;
	}
	/**
	 * Uses MODE_APPEND when the file is already listed so earlier lines survive, otherwise creates
	 * it with MODE_PRIVATE; returns null if opening fails.
	 */
	private FileOutputStream openOutputStream() {
		FileOutputStream fos = null;
    	files = activity.fileList();
    	
    	for (String f : files) {
    		if (f.equals("ws_storage"+suffix)) {
    			try { fos = activity.openFileOutput(f, Context.MODE_APPEND); } catch (FileNotFoundException e) {
    				if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
    			}
    	    	return fos;
    		}
    	}
    	try { fos = activity.openFileOutput("ws_storage"+suffix, Context.MODE_PRIVATE); } catch (FileNotFoundException e) {
			if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
		}
    	return fos;
    }
    /**
     * Returns null when the file does not exist yet, which every caller checks before reading.
     */
    private FileInputStream openInputStream() {
    	FileInputStream fis = null;
    	files = activity.fileList();
    	
    	for (String f : files) {
    		if (f.equals("ws_storage"+suffix)) {
    			try { fis = activity.openFileInput(f); } catch (FileNotFoundException e) {
    				if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
    			}
    			return fis;
    		}
    	}
    	return fis;
    }
    /**
     * Counts newline bytes, so a final line without "\n" is not counted; store always ends its
     * lines with one.
     */
    private int countLines() {
    	int count = 0;
    	FileInputStream fis = openInputStream();
    	if (fis!=null) {
    		try {
    			int c = fis.read();
    			while (c!=-1) {
    				if (c=='\n') count++;
    				c = fis.read();
    			}
    			fis.close();
    			return count;
    		} catch (IOException e) {
    			if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
    		}
    	}
    	return count;
    }
    // Drops the first stored line and returns the number of bytes kept
    private int trimFile() {
    	FileInputStream fis = openInputStream();
    	int len = 0;
    	
    	try {
    		if (fis!=null) {
    			int i = 0;
    			int c = 0;
    			boolean first = false;
    			c = fis.read();
    			while (c!=-1) {
    				i++;
    				if (!first) {
    					len+=1;
	    				if (c=='\n')	first = true;
    				}
    				c = fis.read();
	    		}
    			fis.close();
    			
    			// The first pass left the total byte count in i and the first line's length,
    			// newline included, in len; "a|[x]\nb|[y]\n" gives i=12, len=6, so 6 bytes are
    			// kept. With no newline, len covers the whole file and it is emptied.
    			i -= len;
    			byte[] b = null;
    			if (i>0) {
    				fis = openInputStream();
        			b = new byte[i];
        			while (len>0) {
        				fis.read();
	        			len--;
        			}
        			fis.read(b);
    				fis.close();
    			} else {
    				fis.close();
    				i = 0;
    			}
    			
    			// MODE_PRIVATE truncates, so the file is rewritten with only the kept bytes.
    			FileOutputStream fos = activity.openFileOutput("ws_storage"+suffix, Context.MODE_PRIVATE);
    			if (i>0) fos.write(b);
    			fos.close();
    			return i;
    		}
    	} catch (Exception e) {
    		if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
    	}
    	return 0;
    }

    private void logStorageContents() {
    	Log.d("DorrinexWS", "Log Storage File START");
    	FileInputStream fis = openInputStream();
    	int len = 0;
    	try {
        	if (fis!=null) {
        		int c = fis.read();
        		while (c!=-1) {
        			len++;
        			c = fis.read();
        		}
        		fis.close();
        	}
    	} catch (Exception e) {}
    	
    	fis = openInputStream();
    	try {
    		if (fis!=null) {
    			byte[] b = new byte[len];
    			fis.read(b);
    			fis.close();
    			Log.d("DorrinexWS", new String(b));
    		} else {
    			Log.d("DorrinexWS", "file not found");
    		}
    	} catch (Exception e) {
    		if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
    	}
    	
    	Log.d("DorrinexWS", "Log Storage File DONE - size: "+len+"o");
    }
    public void store(RequestTask request) {
    	if (request!=null && request.isCacheable()) {
    	FileOutputStream fos = openOutputStream();
    	String textToStore;
    	
	    	try {
				if (request.getMethod()!=null && !request.getMethod().equals("") && request.getParams()!=null) {
					// Caps the file near 1000 lines by dropping the oldest entry before appending.
					if (countLines()>=1000) trimFile();
					if (fos==null) return;
					List<NameValuePair> cachedParams = new ArrayList<NameValuePair>();
					for (NameValuePair param : request.getParams()) {
						// appid, token and method are left out; RequestTask.init appends these
						// three each time a request is built.
						if (!param.getName().equals("appid") && !param.getName().equals("token") && !param.getName().equals("method")) cachedParams.add(param);
					}
					// The list's toString gives bracketed name=value pairs, e.g.
					// "setScore|[score=10]", and load later requires those brackets.
					textToStore = request.getMethod()+"|"+cachedParams.toString()+"\n";
		    	} else {
		    		if (fos!=null) fos.close();
		    		return;
		    	}
			} catch (Exception e) {
				try {
					fos.close();
					return;
				} catch (Exception e2) {
					if (e2!=null && e2.getMessage()!=null) Log.e("DorrinexWS", e2.getMessage());
					return;
				}
			}
    		
	    	try {
				fos.write(textToStore.getBytes());
				fos.close();
			} catch (Exception e) {
				if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
			}
    	}
    }
    public String[] load() {
    	// Runs only outside production and reads the file twice, once to size the buffer.
    	if (GameConfig.isNonProduction()) logStorageContents();
    	FileInputStream fis = openInputStream();
    	String[] request = null;
    	
		if (fis!=null) {
			String openLib	= "";
			String param	= "";
			
			try {
				int c = fis.read();
				boolean home = false;
				boolean line = false;
				while (c!=-1) {
					
					// line never resets, so only bytes before the first newline are parsed.
					if(c=='\n')		line = true;
					
					if(!line) {
						// Only the first '|' splits the method from its parameters; later pipes
						// stay in param.
						if(c=='|' && home) {
							param += String.valueOf((char)c);
						} else if(c=='|' && !home) {
							home = !home;
						} else if(!home) {
							openLib += String.valueOf((char)c);
						} else {
							param += String.valueOf((char)c);
						}
					}
					c = fis.read();
				}
				fis.close();
				// Each byte was widened to one char; re-encoding as ISO-8859-1 and decoding with
				// the default charset joins a multibyte UTF-8 character back into one char.
				param = new String(param.getBytes("ISO-8859-1"));
				
				// trim file after loading data
				trimFile();
				
			} catch (IOException e) {
				if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
				return request;
			}
			
			// trimFile has already removed the line even when this check fails, so a malformed
			// first entry is dropped and null returned.
			if (openLib!="" && param!=null && param!="" && param.startsWith("[") && param.endsWith("]")) {
				request = new String[2];
				request[0] = openLib;
				request[1] = param;
			}
		}
		return request;
    }
}
