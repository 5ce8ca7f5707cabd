/*
 * XDoclet-style value object of the NCB session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for NCB.
 */
public class NCBData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed ids, so a new NCBData has null ids until they are set.
    */
   private java.lang.Integer ncbId;
   /**
    * In NCBManagerBean, rows with a null parent_ncb_id are roots, and findNcbChildren matches
    * parent_ncb_id against the parent's id.
    */
   private java.lang.Integer parentNcbId;
   private java.lang.Integer ncbTypeId;
   private java.lang.String namePrefix;
   private java.lang.String name;
   private java.lang.String nameLast;
   private java.lang.String nameSuffix;
   /**
    * Lookup key for the login_name query in NCBManagerBean.findNcbByLoginName; nothing here checks
    * it for uniqueness or case.
    */
   private java.lang.String loginName;
   /**
    * Held as a String and kept out of toString, which prints every other field.
    */
   private java.lang.String password;
   /**
    * Stored only in String form; nothing in this class parses or checks it.
    */
   private java.lang.String cert;
   /**
    * Primitive flags default to false, so a new NCBData is inactive until setActive(true) is
    * called.
    */
   private boolean active;
   private boolean oneOff;

   /**
    * Leaves all object fields null and both boolean flags false.
    */
   public NCBData()
   {
   }

   public java.lang.Integer getNcbId()
   {
      return this.ncbId;
   }
   public void setNcbId( java.lang.Integer ncbId )
   {
      this.ncbId = ncbId;
   }

   public java.lang.Integer getParentNcbId()
   {
      return this.parentNcbId;
   }
   public void setParentNcbId( java.lang.Integer parentNcbId )
   {
      this.parentNcbId = parentNcbId;
   }

   public java.lang.Integer getNcbTypeId()
   {
      return this.ncbTypeId;
   }
   public void setNcbTypeId( java.lang.Integer ncbTypeId )
   {
      this.ncbTypeId = ncbTypeId;
   }

   public java.lang.String getNamePrefix()
   {
      return this.namePrefix;
   }
   public void setNamePrefix( java.lang.String namePrefix )
   {
      this.namePrefix = namePrefix;
   }

   public java.lang.String getName()
   {
      return this.name;
   }
   public void setName( java.lang.String name )
   {
      this.name = name;
   }

   public java.lang.String getNameLast()
   {
      return this.nameLast;
   }
   public void setNameLast( java.lang.String nameLast )
   {
      this.nameLast = nameLast;
   }

   public java.lang.String getNameSuffix()
   {
      return this.nameSuffix;
   }
   public void setNameSuffix( java.lang.String nameSuffix )
   {
      this.nameSuffix = nameSuffix;
   }

   public java.lang.String getLoginName()
   {
      return this.loginName;
   }
   public void setLoginName( java.lang.String loginName )
   {
      this.loginName = loginName;
   }

   public java.lang.String getPassword()
   {
      return this.password;
   }
   public void setPassword( java.lang.String password )
   {
      this.password = password;
   }

   public java.lang.String getCert()
   {
      return this.cert;
   }
   public void setCert( java.lang.String cert )
   {
      this.cert = cert;
   }

   /**
    * Named get rather than is; JavaBeans introspection still exposes a boolean property named
    * active either way.
    */
   public boolean getActive()
   {
      return this.active;
   }
   public void setActive( boolean active )
   {
      this.active = active;
   }

   public boolean getOneOff()
   {
      return this.oneOff;
   }
   public void setOneOff( boolean oneOff )
   {
      this.oneOff = oneOff;
   }

   /**
    * Prints eleven of the twelve fields in declaration order, skipping password, e.g. "{ncbId=3
    * parentNcbId=null ... oneOff=false}".
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      // A null String or Integer prints as "null"; the booleans print as true or false.
      str.append("ncbId=" + getNcbId() + " " + "parentNcbId=" + getParentNcbId() + " " + "ncbTypeId=" + getNcbTypeId() + " " + "namePrefix=" + getNamePrefix() + " " + "name=" + getName() + " " + "nameLast=" + getNameLast() + " " + "nameSuffix=" + getNameSuffix() + " " + "loginName=" + getLoginName() + " " + "cert=" + getCert() + " " + "active=" + getActive() + " " + "oneOff=" + getOneOff());
      str.append('}');

      return(str.toString());
   }

}
