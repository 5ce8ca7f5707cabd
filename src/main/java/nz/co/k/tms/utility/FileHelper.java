/*
 * Copies single files by streaming their bytes, moves a directory's entries by copying each one
 * and then deleting its source, and deletes a directory after deleting the entries in it.
 */
package nz.co.k.tms.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {
	
	public static boolean copyOneFile(String fromPath, String fromName, String toPath, String toName) throws IOException {
		boolean rc = false;
		File fromFile = new File(fromPath, fromName);
		if (fromFile.exists()) {
			File toFile = new File(toPath, toName);
			try (FileInputStream in = new FileInputStream(fromFile);
					FileOutputStream out = new FileOutputStream(toFile)) {

				byte[] bytes = new byte[4096];
				int count;
				// Each pass reads up to 4096 bytes and writes exactly count of them; read returns
				// -1 at end of stream, which ends the loop.
				for (count = in.read(bytes); count > 0; count = in.read(bytes)) {
					out.write(bytes, 0, count);
				}
			}
			// rc is set only after the streams close normally; a missing source returns false,
			// while an I/O error throws instead of returning.
			rc = true;
		}
		return rc;
	}
	
	public static void moveWholeDirectory(String fromPath, String toPath) throws IOException {
		File fromDir = new File(fromPath);
		// File.list() gives null when the path is not a directory or cannot be read, and in that
		// case nothing is created or moved.
		String[] fromNames = fromDir.list();
		if( fromNames == null ) { 
			return;
		}
		
		File toDir = new File(toPath);
		if( !toDir.exists() ) {
			toDir.mkdir();
		}
		
		for(int i = 0; i < fromNames.length; i++) {
			// Each entry keeps its name at the destination, and the source is deleted only after
			// copyOneFile returns without throwing.
			FileHelper.copyOneFile(fromPath, fromNames[i], toPath, fromNames[i]);
			File fromFile = new File(fromPath, fromNames[i]);
			fromFile.delete();
		}
		
	}
	
	public static void removeWholeDirectory(String path) {
		File queue = new File(path);
		if( queue.exists() ) {
			File[] fileList = queue.listFiles();
			
			int i;
			for(i=0; i<fileList.length;i++) {
				fileList[i].delete();
			}
			queue.delete();
		}
	}
}
