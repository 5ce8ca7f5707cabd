/*
 * Exercises FileQueue's file-per-message store and FileHelper's copy, move and remove helpers in
 * directories under target, each removed first so that earlier runs don't upset the counts.
 */
package nz.co.k.tms.utility;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class FileQueueTest {

	@Test
	public void putsGetsPeeksAndRemoves() throws Exception {
		String base = new File("target/queue-test").getAbsolutePath();
		FileHelper.removeWholeDirectory(base);
		FileQueue queue = new FileQueue(base);
		assertEquals(0, queue.size());
		// put returns the generated file name, which is the key for later get, peek and remove;
		// two puts give distinct names.
		String first = queue.put("line one\nline two");
		String second = queue.put("second");
		assertNotEquals(first, second);
		assertEquals(2, queue.size());
		assertTrue(Arrays.asList(queue.getAllFileNames()).containsAll(Arrays.asList(first, second)));
		assertEquals("line one\nline two", queue.getByName(first));
		assertTrue(queue.peekByName(second));
		assertTrue(queue.removeByName(second));
		assertFalse(queue.peekByName(second));
		// After a removal, get gives null and a second remove reports false instead of throwing.
		assertNull(queue.getByName(second));
		assertFalse(queue.removeByName(second));
	}

	@Test
	public void copiesMovesAndRemovesDirectories() throws Exception {
		String from = new File("target/move-from").getAbsolutePath();
		String to = new File("target/move-to").getAbsolutePath();
		FileHelper.removeWholeDirectory(from);
		FileHelper.removeWholeDirectory(to);
		String name = new FileQueue(from).put("payload");
		assertTrue(FileHelper.copyOneFile(from, name, from, "copy.txt"));
		assertFalse(FileHelper.copyOneFile(from, "absent.txt", from, "x.txt"));
		FileHelper.moveWholeDirectory(from, to);
		// Moving empties the source directory but leaves the directory itself in place.
		assertEquals(0, new File(from).list().length);
		assertEquals("payload", new FileQueue(to).getByName("copy.txt"));
		FileHelper.removeWholeDirectory(to);
		assertFalse(new File(to).exists());
	}
}
