/*
 * Uses a directory as a queue of text files: put writes content to a file named from the current
 * time in milliseconds plus ".txt", and the other methods find, read or delete entries by that
 * returned name. Every method resolves names against the one base directory, which the String
 * constructor sets.
 */
package nz.co.k.tms.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class FileQueue {

	// File based queue 	
	private File queueBaseDirectory = null;

	/**
	 * Leaves the base directory null; the other methods dereference it, so the path constructor is
	 * the one to use before calling them.
	 */
	public FileQueue() {}

	public FileQueue(String basePathName) {
		this.queueBaseDirectory = new File(basePathName);
	}
	
	// The size is the number of files
	public int size() {
		String[] fileList = this.queueBaseDirectory.list();
		
		// list() returns null when the directory does not exist, which is reported as size 0;
		// subdirectories would be counted as well.
		return fileList == null ? 0 : fileList.length;
	}
	
	// Put a file into file system, file name is assigned by system
	public String put(String fileContent) throws IOException {
		// Create directory if it doesn't exist
		if (!this.queueBaseDirectory.exists()) {
			queueBaseDirectory.mkdirs();
		}

		// Generate a file name
		String fileName = createFileName();
		String filePathName = new StringBuffer(this.queueBaseDirectory.getPath()
			).append(File.separator
			).append(fileName
			).append(".txt"
			).toString();

		File fileToPut = new File(filePathName);
		// Verify if there is already a file with the same name, if yes, append a random number
		if( fileToPut.exists() ) {
			// nextInt(99999) returns 0 to 99998, so the name gains "-" and that number, for
			// example 12345 becomes 12345-678 and the file 12345-678.txt.
			Random rand = new Random();
			fileName = new StringBuffer(
				fileName
				).append("-"
				).append(Math.abs(rand.nextInt(99999))
				).toString();
			filePathName = new StringBuffer(
				this.queueBaseDirectory.getPath()
				).append(File.separator
				).append(fileName
				).append(".txt"
				).toString();
			fileToPut = new File(filePathName);
		}

		// Create a new file
		FileOutputStream output =  new FileOutputStream(fileToPut);
		output.flush();
		// getBytes uses the platform default charset, which matches the default-charset reader in
		// getByName, so content read back matches what was written.
		output.write(fileContent.getBytes());
		output.close();
	
		// Return the file name
		return new StringBuffer(fileName
			).append(".txt").toString();
	}

	public String getByName(String fileName) throws IOException {
		if(fileName == null) {
			return null;
		}
		String filePathName = new StringBuffer(this.queueBaseDirectory.getPath()
			).append(File.separator
			).append(fileName
			).toString();
		File fileToGet = new File(filePathName);
		if( !fileToGet.exists() ) {
			return null;
		}
		
		String data="";
		FileInputStream fstream = new FileInputStream(fileToGet);
		BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
		
		char[] chars = new char[4096];
		int count;
		// Reads 4096 characters per pass and appends them to data; a missing file returns null,
		// while an empty file returns "".
		while ((count = br.read(chars)) > 0)   {
			data = new StringBuffer(data
				).append(chars, 0, count
				).toString();
		}
		fstream.close();
		return data;
	}
	
	public boolean peekByName(String fileName) throws IOException {
		if(fileName == null) {
			return false;
		}
		String filePathName = new StringBuffer(this.queueBaseDirectory.getPath()
			).append(File.separator
			).append(fileName
			).toString();		
		File fileToGet = new File(filePathName);
		if( !fileToGet.exists() ) {
			return false;
		} else {
			return true;
		}		
	}
		
	public boolean removeByName(String fileName) {
		if(fileName == null) {
			return false;
		}
		String filePathName = new StringBuffer(this.queueBaseDirectory.getPath()
			).append(File.separator
			).append(fileName).toString();
		File fileToGet = new File(filePathName);
		if( !fileToGet.exists() ) {
			return false;
		}
		fileToGet.delete();
		return true;
	}		

	public boolean removeQueue() {
		if( !queueBaseDirectory.exists() ) {
			return false;
		}
		// File.delete only removes a directory that is empty, so the queue's files have to be
		// removed first for this to return true.
		return queueBaseDirectory.delete();
	}	

		private String createFileName() {
			return new StringBuffer(""
				).append(System.currentTimeMillis()
				).toString();
		}
	
		public String[] getAllFileNames() {
			String[] fileList = this.queueBaseDirectory.list();
			
			// Unlike size(), this passes on null when the directory does not exist.
			return fileList;
		}

	public File getQueueBaseDirectory() {
		return queueBaseDirectory;
	}
}
