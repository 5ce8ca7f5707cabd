/*
 * Stands in for JBoss's EJB container and naming (JNDI): binds each session bean of
 * META-INF/ejb-jar.xml under its ejb-name, and java:/DefaultDS to an H2 data source
 * (URL from the system property tms.datasource.url) with tms-schema.sql applied.
 */
package stubs.jboss;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EjbContainerContextFactory implements InitialContextFactory
{
   public static final String DATA_SOURCE_URL_PROPERTY = "tms.datasource.url";

   private static Map bindings;

   public Context getInitialContext(Hashtable environment) throws javax.naming.NamingException
   {
      final Map names = getBindings();
      return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class }, new InvocationHandler()
      {
         public Object invoke(Object proxy, Method method, Object[] args) throws Exception
         {
            // Only close and lookup work in this stub; any other Context method throws
            // OperationNotSupportedException, unlike a JBoss naming context, which also supports
            // bind, list and the rest.
            if (method.getName().equals("close"))
            {
               return null;
            }
            if (!method.getName().equals("lookup"))
            {
               throw new OperationNotSupportedException(method.getName());
            }
            Object bound = names.get(args[0].toString());
            if (bound == null)
            {
               throw new NameNotFoundException(args[0].toString());
            }
            return bound;
         }
      });
   }

   private static synchronized Map getBindings() throws javax.naming.NamingException
   {
      if (bindings == null)
      {
         try
         {
            Map names = new HashMap();
            JdbcDataSource dataSource = new JdbcDataSource();
            dataSource.setURL(System.getProperty(DATA_SOURCE_URL_PROPERTY, "jdbc:h2:mem:tms;DB_CLOSE_DELAY=-1"));
            try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement())
            {
               statement.execute("RUNSCRIPT FROM 'classpath:/tms-schema.sql'");
            }
            names.put("java:/DefaultDS", dataSource);

            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            NodeList sessions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
               .parse(loader.getResource("META-INF/ejb-jar.xml").toString()).getElementsByTagName("session");
            for (int i = 0; i < sessions.getLength(); i++)
            {
               Element session = (Element) sessions.item(i);
               names.put(text(session, "ejb-name"), home(loader.loadClass(text(session, "home")),
                  loader.loadClass(text(session, "remote")), loader.loadClass(text(session, "ejb-class"))));
            }
            bindings = names;
         }
         catch (Exception ex)
         {
            javax.naming.NamingException namingException = new javax.naming.NamingException("Could not start the stand-in EJB container: " + ex);
            namingException.setRootCause(ex);
            throw namingException;
         }
      }
      return bindings;
   }

   private static String text(Element parent, String tag)
   {
      return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
   }

   /** The home: create() makes a bean and returns its remote interface. */
   private static Object home(Class homeClass, final Class remoteClass, final Class beanClass)
   {
      return Proxy.newProxyInstance(homeClass.getClassLoader(), new Class[] { homeClass }, new InvocationHandler()
      {
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
         {
            if (!method.getName().equals("create"))
            {
               throw new UnsupportedOperationException(method.getName());
            }
            // Each create() builds a new bean, and nothing here ever calls ejbRemove, ejbActivate
            // or ejbPassivate, unlike JBoss, which drives the whole session bean life cycle.
            SessionBean bean = (SessionBean) beanClass.newInstance();
            bean.setSessionContext(null); // no session context services are stood in
            call(bean, "ejbCreate", new Class[0], null);
            return remote(remoteClass, bean);
         }
      });
   }

   /** The remote interface: each call goes to the bean's method of the same name and parameter types. */
   private static Object remote(Class remoteClass, final Object bean)
   {
      return Proxy.newProxyInstance(remoteClass.getClassLoader(), new Class[] { remoteClass }, new InvocationHandler()
      {
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
         {
            // Arguments and results pass to the bean by reference, unlike a real EJB remote call,
            // which serializes them. A bean that changes an argument object here therefore changes
            // the caller's object too.
            return call(bean, method.getName(), method.getParameterTypes(), args);
         }
      });
   }

   private static Object call(Object bean, String name, Class[] parameterTypes, Object[] args) throws Throwable
   {
      try
      {
         return bean.getClass().getMethod(name, parameterTypes).invoke(bean, args);
      }
      catch (InvocationTargetException ex)
      {
         throw ex.getTargetException();
      }
   }
}
